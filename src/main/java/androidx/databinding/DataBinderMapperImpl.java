package androidx.databinding;

import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.databinding.ActivityHysMainBindingImpl;
import com.a3733.gamebox.databinding.FragmentHysMainGlBindingImpl;
import com.a3733.gamebox.databinding.FragmentHysMainHomeBindingImpl;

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
        }
        if (layoutId == R.layout.activity_sandbox_screen_record) return new com.a3733.gamebox.databinding.ActivitySandboxScreenRecordBindingImpl(component, view);
        throw new IllegalArgumentException("No binding for layout " + view.getResources().getResourceEntryName(layoutId));
    }
}
