/*
 * Wraps the weather forecast layout, whose root is a ConstraintLayout, and has no child fields, so
 * the binding only exposes that root through getRoot. inflate builds the tree and delegates to
 * bind, which just checks the root and casts it.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentWeatherForecastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentWeatherForecastBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_weather_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWeatherForecastBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only null guard. A root
    // that is not a ConstraintLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentWeatherForecastBinding((ConstraintLayout) rootView);
  }
}
