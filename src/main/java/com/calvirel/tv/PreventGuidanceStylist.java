/*
 * Supplies a custom layout for a leanback guidance panel and otherwise leaves view creation to the
 * base GuidanceStylist unchanged, since onCreateView only delegates to super.
 */
package com.calvirel.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.GuidanceStylist;

public final class PreventGuidanceStylist extends GuidanceStylist {
    public PreventGuidanceStylist() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, GuidanceStylist.Guidance guidance) {
        return super.onCreateView(inflater, container, guidance);
    }

    @Override
    public final int onProvideLayoutId() {
        return R.layout.custom_prevent_guidance;
    }
}
