/*
 * Builds a clickable, focusable Leanback card for one football match by inflating a match layout
 * and keeping its views: date, time, team names, league, two team logos, a CardView and a GIF
 * view. Text fields are filled through null-guarded setters, while the logos, the CardView and the
 * GIF view are handed out only through getters for callers to load or show. The constructor
 * finishes inflating before any lookup, so each field is set once and then reused.
 */
package card;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.leanback.widget.BaseCardView;

import com.calvirel.tv.R;

import pl.droidsonroids.gif.GifImageView;

public final class FootballCard extends BaseCardView {

    /**
     * Any of these stays null if the inflated layout lacks the matching id, and the text setters
     * below check for that.
     */
    public TextView date, time, homeTeam, awayTeam, league;
    public ImageView homeLogo, awayLogo;
    public CardView vs;
    /**
     * Typed as the library's GifImageView so callers can drive an animated image through it.
     */
    public GifImageView live;


    public FootballCard(Context context) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setBackgroundColor(Color.TRANSPARENT);
        LayoutInflater.from(getContext()).inflate(R.layout.item_football1, this);

        date = findViewById(R.id.date);
        time = findViewById(R.id.time);
        homeTeam = findViewById(R.id.home_team);
        awayTeam = findViewById(R.id.away_team);
        league = findViewById(R.id.league);
        homeLogo = findViewById(R.id.hteam_logo);
        awayLogo = findViewById(R.id.ateam_logo);
        vs = findViewById(R.id.vs);
        live = findViewById(R.id.live);


    }


    public CardView get_cardVs(){
        return vs;
    }

    // No-op.
    public void set_hLogo(String str) {


    }

    public ImageView get_hLogo() {
        return homeLogo;
    }

    // No-op.
    public void set_aLogo(String str) {
    }

    public TextView get_awayTeam() {
        return awayTeam;
    }

    public ImageView get_aLogo() {
        return awayLogo;
    }

    public TextView get_date() {
        return date;
    }
    public TextView get_time() {
        return time;
    }

    public TextView get_homeTeam() {
        return homeTeam;
    }

    public TextView get_league(){
        return league;
    }
    public GifImageView get_live(){ return live; }


    /**
     * Like every text setter in this class, this returns quietly instead of throwing when the view
     * was not found.
     */
    public void set_awayTeam(CharSequence a_Team) {
        if (awayTeam == null) {
            return;
        }
        awayTeam.setText(a_Team);
    }

    public void set_date(CharSequence Game_date) {
        if (date == null) {
            return;
        }
        date.setText(Game_date);
    }
    public void set_time(CharSequence g_time) {
        if (time == null) {
            return;
        }
        time.setText(g_time);
    }
    public void set_league(CharSequence game_league) {
        if (league == null) {
            return;
        }
        league.setText(game_league);
    }

    public void set_homeTeam(CharSequence h_team) {
        if (homeTeam == null) {
            return;
        }
        homeTeam.setText(h_team);
    }

}
