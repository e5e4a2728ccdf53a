/*
 * Routes a dialog button press to the next dialog of the fragment it was built with, picked by
 * type: 0 treats the fragment as a LinkStepFragment, 1 as a LiveStepFragment, and any other value
 * as a MovieDetailFragment. The action's id indexes the fragment's links list, so the fragment
 * must match the type or the cast throws ClassCastException.
 */
package app.fragments;

import android.content.DialogInterface;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidedAction;

import com.calvirel.tv.models.LiveLink;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final GuidedStepSupportFragment fragment;
    public final GuidedAction action;

    public ActionDialogClickListener(GuidedStepSupportFragment fragment, GuidedAction action, int type) {
        this.type = type;
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each branch dismisses the current dialog before asking the fragment for the next one, so
        // the old dialog is closed first.
        switch (type) {
            case 0:
                dialog.dismiss();
                ((LinkStepFragment) fragment).showPlayDialog((String) ((LinkStepFragment) fragment).links.get((int) action.getId()), action, ((LinkStepFragment) fragment).getActivity());
                break;
            case 1:
                dialog.dismiss();
                ((LiveStepFragment) fragment).showPlayDialog(((LiveLink) ((LiveStepFragment) fragment).links.get((int) action.getId())).getLink(), action, ((LiveStepFragment) fragment).getActivity());
                break;
            default:
                dialog.dismiss();
                ((MovieDetailFragment) fragment).showLinkDialog(action, ((MovieDetailFragment) fragment).getActivity());
                break;
        }
    }
}
