/*
 * Binds the content_play_video layout, whose required child is a YouTubePlayerView and whose ads
 * banner may be absent. inflate creates the tree and passes it to bind. bind accepts a null banner
 * but throws a NullPointerException naming youtube_view if the player view is missing.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubePlayerView;
import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentPlayVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nullable, unlike the other fields, because bind stores whatever the lookup returns without
   * checking it.
   */
  @Nullable
  public final LinearLayout llAdsBanner;

  @NonNull
  public final YouTubePlayerView youtubeView;

  private ContentPlayVideoBinding(@NonNull RelativeLayout rootView,
      @Nullable LinearLayout llAdsBanner, @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.llAdsBanner = llAdsBanner;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The banner lookup never assigns id, so when the error path runs, id can only hold the
   * youtube_view id.
   */
  @NonNull
  public static ContentPlayVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ads banner is optional in this layout.
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, R.id.ll_ads_banner);

      // Assigning id just before the only required lookup is what gives the later getResourceName
      // call a defined value.
      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even though
      // the player view was found.
      return new ContentPlayVideoBinding((RelativeLayout) rootView, llAdsBanner, youtubeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception always names youtube_view, since it is the only lookup that can break out of
    // the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
