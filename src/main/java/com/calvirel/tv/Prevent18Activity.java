/*
 * Puts a movie category behind a password. The activity keeps the requested category in a static
 * field, then a guided step asks for a password. When the typed password matches the one kept by
 * SharePreferenceData, MovieGridActivity opens with that category and this screen closes. A
 * mismatch only shows a toast, so the user can try again.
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

public class Prevent18Activity extends FragmentActivity {
    /**
     * Static so the nested fragment can read it without an activity reference, and it holds the
     * value from the most recent onCreate.
     */
    public static String category;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Runs on every onCreate, including recreation, so the category is refreshed even when the
        // fragment is restored rather than added.
        category = bundle.getString("catagory");

        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(this, new PasswordFragment(), android.R.id.content);
        }
    }

    @SuppressLint("ValidFragment")
    public static class PasswordFragment extends GuidedStepSupportFragment {

        public String password = "";

        @Override
        public final void onGuidedActionClicked(GuidedAction action) {
            // The stored password is read again on each click, so the latest saved value is the
            // one compared.
            SharePreferenceData sharePreferenceData = new SharePreferenceData(getActivity());
            String preventPassword = sharePreferenceData.getPreventPassword();
            // Only the login action, id 2, runs the check, so clicking the input field does
            // nothing here.
            if (action.getId() == 2) {
                password = findActionById(1).getDescription().toString();
                // Spaces are removed before comparing, so typing "ab 12" is compared as "ab12".
                if (password.contains(" ")) {
                    password = password.replace(" ", "");
                }
                // Uses exact, case-sensitive equality with the stored value.
                if (password.equals(preventPassword)) {
                    Intent intent = new Intent(getActivity(), MovieGridActivity.class);
                    Bundle bundle = new Bundle();
                    // Forwards the category under the same "catagory" key that this activity read
                    // it from.
                    bundle.putString("catagory", Prevent18Activity.category);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                    getActivity().finishAfterTransition();
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), "Password is not Valid! Please Enter Correct Password!", Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public final void onCreateActions(@NonNull List actions, Bundle savedInstanceState) {

            // Action id 1 is the editable field whose description onGuidedActionClicked reads back
            // through findActionById(1), and id 2 is the login button.
            GuidedAction action = new GuidedAction.Builder(getActivity())
                    .title(getString(R.string.enter_password))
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
            return new PreventGuidanceStylist();
        }

        @Override
        public final int onProvideTheme() {
            return R.style.Theme_Example_Leanback_GuidedStep;
        }
    }
}
