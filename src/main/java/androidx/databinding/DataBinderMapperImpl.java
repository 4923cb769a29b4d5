package androidx.databinding;

import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.databinding.ActivityHysMainBindingImpl;
import com.a3733.gamebox.databinding.ActivityNewAppManagerBindingImpl;
import com.a3733.gamebox.databinding.ActivityNewGameFilterBindingImpl;
import com.a3733.gamebox.databinding.ActivitySandboxScreenRecordBindingImpl;
import com.a3733.gamebox.databinding.FragmentHysMainGlBindingImpl;
import com.a3733.gamebox.databinding.FragmentHysMainHomeBindingImpl;
import com.a3733.gamebox.databinding.FragmentHysMainMineBindingImpl;

/**
 * The app's binding mapper, as data binding generates it: layout id to binding class.
 */
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_hys_main) {
            return new ActivityHysMainBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_hys_main_home) {
            return new FragmentHysMainHomeBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_hys_main_gl) {
            return new FragmentHysMainGlBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_hys_main_mine) {
            return new FragmentHysMainMineBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_new_app_manager) {
            return new ActivityNewAppManagerBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_new_game_filter) {
            return new ActivityNewGameFilterBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_sandbox_screen_record) {
            return new ActivitySandboxScreenRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("No binding for layout " + view.getResources().getResourceEntryName(layoutId));
    }
}
