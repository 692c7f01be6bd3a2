/*
 * Holds the widgets of a product metadata layout and two formatters for showing counts and prices
 * in the default locale. The constructor creates the formatters, and onFinishInflate looks up each
 * child view once the layout is inflated; until then the view fields are null.
 */
package com.google.android.apps.gsa.plugins.images.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * A view used to display metadata about a product.
 */
public class ProductMetadataView extends LinearLayout {
  /**
   * Both formatters take the default locale at construction, so a later locale change does not
   * affect this instance.
   */
  public final NumberFormat numberFormat;
  public final NumberFormat currencyFormat;
  public ImageView reviewStars;
  public LinearLayout brandAvailabilityRow;
  public LinearLayout priceLayout;
  public LinearLayout priceRatingLayout;
  public LinearLayout reviewLayout;
  public TextView availabilityView;
  public TextView brandLabelView;
  public TextView brandView;
  public TextView extraTextView;
  public TextView descriptionView;
  public TextView priceLabelView;
  public TextView priceView;
  public TextView brandAvailabilitySeparatorView;
  public TextView reviewCountView;

  public ProductMetadataView(Context context, AttributeSet attrs) {
    super(context, attrs);
    numberFormat = NumberFormat.getInstance();
    currencyFormat = NumberFormat.getCurrencyInstance();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // findViewById returns null for an id missing from the inflated layout, and a view of another
    // type makes the cast throw.
    reviewStars = (ImageView) findViewById(R.id.product_review_stars);
    brandAvailabilityRow = (LinearLayout) findViewById(R.id.product_brand_availability_row);
    priceLayout = (LinearLayout) findViewById(R.id.product_price_layout);
    priceRatingLayout = (LinearLayout) findViewById(R.id.product_price_rating_layout);
    reviewLayout = (LinearLayout) findViewById(R.id.product_review_layout);
    availabilityView = (TextView) findViewById(R.id.product_availability);
    brandLabelView = (TextView) findViewById(R.id.product_brand_label);
    brandView = (TextView) findViewById(R.id.product_brand);
    descriptionView = (TextView) findViewById(R.id.product_description);
    priceLabelView = (TextView) findViewById(R.id.product_price_label);
    priceView = (TextView) findViewById(R.id.product_price);
    brandAvailabilitySeparatorView = (TextView) findViewById(R.id.product_brand_availability_separator);
    reviewCountView = (TextView) findViewById(R.id.product_review_count);
  }
}
