package com.google.android.apps.gsa.plugins.images.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * A view used to display metadata about a recipe.
 */
public class RecipeMetadataView extends LinearLayout {
  /**
   * Holds the widgets of a recipe metadata layout and a number formatter in the default locale.
   * onFinishInflate fills the view fields, which stay null until inflation finishes.
   */
  public final NumberFormat numberFormat;
  public LinearLayout ingredientsLayout;
  public ImageView reviewStars;
  public LinearLayout ratingRow;
  public LinearLayout timeRow;
  public LinearLayout yieldRow;
  public TextView ingredientsLabelView;
  public TextView descriptionView;
  public TextView timeView;
  public TextView voteCountView;
  public TextView yieldView;

  public RecipeMetadataView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Uses the default locale at construction; a later locale change is not picked up.
    numberFormat = NumberFormat.getInstance();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // Every lookup depends on the inflated layout containing the matching id and view type.
    reviewStars = (ImageView) findViewById(R.id.recipe_review_stars);
    ingredientsLayout = (LinearLayout) findViewById(R.id.recipe_ingredients_layout);
    ratingRow = (LinearLayout) findViewById(R.id.recipe_rating_row);
    timeRow = (LinearLayout) findViewById(R.id.recipe_time_row);
    yieldRow = (LinearLayout) findViewById(R.id.recipe_yield_row);
    descriptionView = (TextView) findViewById(R.id.recipe_description);
    ingredientsLabelView = (TextView) findViewById(R.id.recipe_ingredients_label);
    timeView = (TextView) findViewById(R.id.recipe_time);
    voteCountView = (TextView) findViewById(R.id.recipe_vote_count_message);
    yieldView = (TextView) findViewById(R.id.recipe_yield);
  }
}
