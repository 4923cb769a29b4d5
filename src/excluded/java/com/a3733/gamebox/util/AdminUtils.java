/*
 * Lets an admin moderate a comment: a two-item dialog offers deleting the commenter's avatar or
 * the comment itself, and each choice sends a deletion request through HttpApi. A progress dialog
 * covers each request and is dismissed in both callbacks. On success the server's message is
 * toasted and the optional OnOpListener gets the result code with a type tag. On failure the
 * progress dialog is only dismissed: there is no toast and no listener call.
 */
package com.a3733.gamebox.util;

import android.app.Activity;

import cn.luhaoming.libraries.util.AlertDialogUtils;
import cn.luhaoming.libraries.util.ProgressDialogUtils;
import cn.luhaoming.libraries.util.ToastUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.api.HttpApi;
import com.a3733.gamebox.api.ResponseListener;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.magic.UserMagic;

public class AdminUtils {

    /**
     * Values passed as the type argument of OnOpListener.onOp.
     */
    public static final int TYPE_AVATAR = 0;
    public static final int TYPE_COMMENT = 1;

    /**
     * Forwards its arguments unchanged to requestAvatarDeletion, so both names start the same
     * request.
     */
    public static void deleteAvatar(String id, Activity activity, OnOpListener opListener) {
        requestAvatarDeletion(id, activity, opListener);
    }

    public static void deleteComment(String id, Activity activity, OnOpListener opListener) {
        requestCommentDeletion(id, activity, opListener);
    }

    /**
     * The progress dialog is shown before the request and closed in both onNg and onOk, so it
     * never stays open. onNg ignores its code and msg, so a failed request gives the user no
     * message.
     */
    public static void requestAvatarDeletion(String id, Activity activity, OnOpListener opListener) {
        ProgressDialogUtils.show(activity);
        HttpApi.getInstance().deleteAvatar(id, activity, new ResponseListener<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                ProgressDialogUtils.dismiss();
            }

            @Override
            public void onOk(JBeanBase bean) {
                ProgressDialogUtils.dismiss();
                ToastUtils.show(activity, bean.getMsg());
                // The listener gets the server's code whatever it is, tagged TYPE_AVATAR so one
                // listener can tell both deletions apart.
                if (opListener != null)
                    opListener.onOp(bean.getCode(), TYPE_AVATAR);
            }

        });
    }

    /**
     * Same flow as requestAvatarDeletion, except that it calls HttpApi.deleteComment and is given
     * the comment's id rather than a user id.
     */
    public static void requestCommentDeletion(String id, Activity activity, OnOpListener opListener) {
        ProgressDialogUtils.show(activity);
        HttpApi.getInstance().deleteComment(id, activity, new ResponseListener<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                ProgressDialogUtils.dismiss();
            }

            @Override
            public void onOk(JBeanBase bean) {
                ProgressDialogUtils.dismiss();
                ToastUtils.show(activity, bean.getMsg());
                // As for avatars, but tagged TYPE_COMMENT.
                if (opListener != null)
                    opListener.onOp(bean.getCode(), TYPE_COMMENT);
            }

        });
    }

    public static void showCommentAdminDialog(Activity activity, BeanComment bean, OnOpListener opListener) {
        // Nothing is shown unless UserMagic.getInstance().isAdmin() is true and bean is non-null.
        if (UserMagic.getInstance().isAdmin() && bean != null) {
            String[] items = new String[]{activity.getString(R.string.delete_avatar),
                    activity.getString(R.string.delete_comment)};
            // The item order must match the switch cases: 0 deletes by the commenter's user id, 1
            // by the comment's own id.
            AlertDialogUtils.showItems(activity, items, which -> {
                // Any value of which other than 0 or 1 falls through the switch and does nothing.
                switch (which) {
                    case 0:
                        deleteAvatar(bean.getUser_id(), activity, opListener);
                        break;

                    case 1:
                        deleteComment(bean.getId(), activity, opListener);
                        break;
                }
            });
        }
    }

    /**
     * onOp is called only from onOk. code is bean.getCode() exactly as the server sent it, and
     * type is TYPE_AVATAR or TYPE_COMMENT.
     */
    public interface OnOpListener {
        void onOp(int code, int type);
    }

}
