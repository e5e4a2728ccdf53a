package material;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupAccessibilityDelegate extends AccessibilityDelegateCompat
{
    public final MaterialButtonToggleGroup group;

    public ToggleGroupAccessibilityDelegate(MaterialButtonToggleGroup materialButtonToggleGroup)
    {
        group = materialButtonToggleGroup;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilitynodeinfocompat)
    {
        super.onInitializeAccessibilityNodeInfo(view, accessibilitynodeinfocompat);
        int groupConstant = MaterialButtonToggleGroup.l;
        MaterialButtonToggleGroup materialbuttontogglegroup = group;
        int index = -1;
        // Position of the button among the visible buttons of the group
        if(view instanceof MaterialButton)
        {
            int visibleIndex = 0;
            for(int k = 0; k < materialbuttontogglegroup.getChildCount(); k++)
            {
                if(materialbuttontogglegroup.getChildAt(k) == view)
                {
                    index = visibleIndex;
                    break;
                }
                if(materialbuttontogglegroup.getChildAt(k) instanceof MaterialButton && materialbuttontogglegroup.isChildVisible(k))
                    visibleIndex++;
            }
        }
        accessibilitynodeinfocompat.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, index, 1, false, ((MaterialButton)view).isChecked()));
    }
}
