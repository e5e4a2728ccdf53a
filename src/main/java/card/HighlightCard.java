/*
 * Builds a clickable, focusable Leanback card for a match highlight by inflating the highlight
 * layout. It keeps two logo ImageViews plus text views for each team name, the date, the goal and
 * the league. Callers load the logos through the getters and set text through the setters, each of
 * which does nothing when its view was not found.
 */
package card;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import com.calvirel.tv.R;

public final class HighlightCard extends BaseCardView {

    public ImageView homeLogo;
    public ImageView awayLogo;
    public TextView homeTitle;
    public TextView awayTitle;
    public TextView date, goal;
    public TextView league;


    /**
     * The lookups follow inflation because they search this card's own children, which exist only
     * after the layout is attached with the card as root.
     */
    public HighlightCard(Context context) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setBackgroundColor(Color.TRANSPARENT);
        LayoutInflater.from(getContext()).inflate(R.layout.hilight_item, this);

        homeLogo = findViewById(R.id.hteam_logo);
        awayLogo = findViewById(R.id.ateam_logo);
        homeTitle = findViewById(R.id.home_team);
        awayTitle = findViewById(R.id.away_team);
        date = findViewById(R.id.date);
        goal = findViewById(R.id.goal);
        league = findViewById(R.id.league);

    }

    public ImageView getHteamLogo() {
        return homeLogo;
    }

   public TextView getHtitle() {
        return homeTitle;
    }

    public ImageView getAteamLogo() {
        return awayLogo;
    }

    public TextView getAtitle() {
        return awayTitle;
    }

    public TextView getDate() {
        return date;
    }

    public TextView getGoal() {
        return goal;
    }

    public TextView getLeague() { return league;}


    /**
     * A null field here means the layout had no view with that id, and the early return avoids a
     * NullPointerException.
     */
    public void setHtitle(CharSequence htitle) {
        if (homeTitle == null) {
            return;
        }
        homeTitle.setText(htitle);
    }
    public void setAtitle(CharSequence atitle) {
        if (awayTitle == null) {
            return;
        }
        awayTitle.setText(atitle);
    }

   public void setDate(CharSequence date) {
        if (this.date == null) {
            return;
        }
        this.date.setText(date);
    }
    /**
     * Accepts any CharSequence, so styled text such as a Spannable is shown with its spans kept.
     */
    public void setGoal(CharSequence goal) {
        if (this.goal == null) {
            return;
        }
        this.goal.setText(goal);
    }
    public void setLeague(CharSequence league) {
        if (this.league == null) {
            return;
        }
        this.league.setText(league);
    }

}
