/*
 * Presenter selector that returns a new PosterPresenter for every item, whatever its type.
 */
package app.fragments;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import app.presenters.PosterPresenter;

public final class PosterPresenterSelector extends PresenterSelector {
    @Override
    public Presenter getPresenter(Object obj) {
        return new PosterPresenter();
    }
}
