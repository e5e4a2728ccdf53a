/*
 * Supplies the Leanback row-header views for the Home screen. It inflates header_item and binds
 * each ListRow's header name, plus an icon when the header is a HeaderItemModel.
 */
package app.presenters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowHeaderPresenter;

import com.calvirel.tv.R;
import com.calvirel.tv.models.HeaderItemModel;

/**
 * Draws a Home row header: the HeaderItemModel's icon and title.
 */
public final class PosterPresenter extends RowHeaderPresenter {

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item, parent, false);
        // The base ViewHolder is enough, since binding finds the label and icon by id each time.
        return new RowHeaderPresenter.ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // item must be a ListRow, or the cast fails.
        HeaderItem header = ((ListRow) item).getHeaderItem();
        View view = viewHolder.view;
        ((TextView) view.findViewById(R.id.header_label)).setText(header.getName());
        // Plain HeaderItems get no icon set here, so the image view keeps whatever it already
        // shows.
        if (header instanceof HeaderItemModel) {
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(((HeaderItemModel) header).iconRes);
        }
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
