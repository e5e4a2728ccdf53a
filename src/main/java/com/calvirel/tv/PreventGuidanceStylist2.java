/*
 * Leanback guidance stylist that makes the guidance panel inflate the custom_prevent_guidance
 * layout instead of the default one, leaving view creation to GuidanceStylist.
 */
package com.calvirel.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.GuidanceStylist;

public final class PreventGuidanceStylist2 extends GuidanceStylist {


    public PreventGuidanceStylist2(){

    }

    @Override
    public final int onProvideLayoutId() {
        return R.layout.custom_prevent_guidance;
    }

    @Override
    public final View onCreateView(LayoutInflater i, ViewGroup c, Guidance g) {
        return super.onCreateView(i, c, g);
    }

}
