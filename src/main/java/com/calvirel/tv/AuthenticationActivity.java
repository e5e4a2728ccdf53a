/*
 * Shows a leanback guided step where the user types a code and presses a login action. An accepted
 * code causes a user code to be stored through SharePreferenceData, then MainActivity opens and
 * this screen closes. Any other input only shows a toast and the step stays open. The activity
 * adds the step fragment only on first creation. The fragment's two actions are linked by ids: 1
 * is the input field and 2 is the login button.
 */
package com.calvirel.tv;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import com.calvirel.tv.data.SharePreferenceData;

import java.util.List;

public class AuthenticationActivity extends FragmentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adding the fragment only when there is no saved state avoids stacking a second step on
        // recreation, because the fragment manager restores the existing one.
        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(this, new UserCodeFragment(), android.R.id.content);
        }
    }

    @SuppressLint("ValidFragment")
    public static class UserCodeFragment extends GuidedStepSupportFragment {

        /**
         * Holds the last submitted code after spaces are stripped, and is overwritten on each
         * login press.
         */
        public String userCode = "";

        @Override
        public final void onCreateActions(@NonNull List actions, Bundle savedInstanceState) {

            // Action id 1 is the editable field, and its description holds the typed text that
            // onGuidedActionClicked reads back through findActionById(1).
            GuidedAction action = new GuidedAction.Builder(getActivity())
                    .title(getString(R.string.user_code))
                    .id(1)
                    .descriptionEditable(true)
                    .description("")
                    .build();
            GuidedAction action2 = new GuidedAction.Builder(getActivity())
                    .id(2)
                    .title(getString(R.string.login))
                    .build();

            actions.add(action);
            actions.add(action2);
        }

        @NonNull
        @Override
        public final GuidanceStylist onCreateGuidanceStylist() {
            return new LoginGuidanceStylist(this);
        }

        @Override
        public final void onGuidedActionClicked(GuidedAction action) {
            // Only the login action, id 2, runs validation, so clicks on the input field fall
            // through with no effect.
            if(action.getId() == 2) {
                userCode = findActionById(1).getDescription().toString();
                // Every space is removed, so typing "arg entina" compares as "argentina".
                if (userCode.contains(" ")) {
                    userCode = userCode.replace(" ", "");
                }
                // Matching is exact against the listed spellings, so "ARGENTINA" passes but
                // "aRgentina" does not, and the stripped code itself is what gets saved.
                if(userCode.equals("aaaaa") || userCode.equals("Argentina") || userCode.equals("argentina") || userCode.equals("ARGENTINA")) {
                    new SharePreferenceData(getActivity()).setUserCode(userCode);
                    Intent listIntent = new Intent(getActivity(), MainActivity.class);
                    getActivity().startActivity(listIntent);
                    getActivity().finishAfterTransition();
                    getActivity().finish();
                } else if(userCode.equals("77777")){
                    // For this code the typed value is not stored, and "0" is saved as the user
                    // code instead.
                    new SharePreferenceData(getActivity()).setUserCode("0");
                    Intent listIntent = new Intent(getActivity(), MainActivity.class);
                    getActivity().startActivity(listIntent);
                    getActivity().finishAfterTransition();
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), "UserCode is not Valid! Please Enter Correct UserCode!", Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public final int onProvideTheme() {
            return R.style.Theme_Example_Leanback_GuidedStep;
        }

    }
}
