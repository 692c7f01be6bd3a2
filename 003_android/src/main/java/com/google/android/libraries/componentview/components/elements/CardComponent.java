package com.google.android.libraries.componentview.components.elements;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.c.a.a_2;
import com.google.android.libraries.componentview.annotations.AutoComponentFactory;
import com.google.android.libraries.componentview.annotations.Provided;
import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.components.base.ViewGroupComponent;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$ViewArgs;
import com.google.android.libraries.componentview.components.elements.api.nano.CardProto$CardArgs;
import com.google.android.libraries.componentview.core.Utils;
import com.google.android.libraries.componentview.inject.annotations.ExecutorType$UI;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;

import java.util.concurrent.Executor;

/**
 * Card component backed by an a_2 view. Dimensions from the args are given in dp and converted to
 * whole pixels.
 */
public class CardComponent extends ViewGroupComponent {
    private CardProto$CardArgs cardArgs;
    private float cornerRadius;

    /**
     * On detach, re-applies the card radius to all four corners of backgrounds down the view tree.
     */
    @Override
    public final void onDetach() {
        applyRoundedCorners((ViewGroup) this.view, true, true);
    }

    @Override
    protected final View createView(Context context) {
        a_2 cardView = new a_2(context);
        // 1 is LinearLayout.VERTICAL.
        cardView.setOrientation(1);
        cardView.setClipToPadding(false);
        cardView.setClipChildren(false);
        return cardView;
    }

    @AutoComponentFactory
    public CardComponent(@Provided Context context, ComponentsProto.Component component, @Provided ComponentInflator componentInflator, @ExecutorType$UI @Provided Executor executor, @Provided L l) {
        super(context, component, componentInflator, executor, l);
    }

    @Override
    protected final void bindArgs(ComponentsProto.Component component) {
        // When the args are missing, an empty instance is stored back on the component so later
        // reads return the same object.
        if (component.b(CardProto$CardArgs.cardArgs)) {
            this.cardArgs = (CardProto$CardArgs) component.c(CardProto$CardArgs.cardArgs);
        } else {
            this.cardArgs = new CardProto$CardArgs();
            component.a(CardProto$CardArgs.cardArgs, this.cardArgs);
        }
        if (this.cardArgs.cardViewArgs != null) {
            // Only cardViewArgs sets the radius used by applyRoundedCorners. viewArgs is applied
            // second, so the values it carries win on the view.
            this.cornerRadius = this.cardArgs.cardViewArgs.cornerRadius == null ? 0.0f : this.cardArgs.cardViewArgs.cornerRadius.topLeft;
            applyArgs(this.cardArgs.cardViewArgs);
        }
        if (this.cardArgs.viewArgs != null) {
            applyArgs(this.cardArgs.viewArgs);
        }
    }

    @Override
    protected final void applyArgs(AttributesProto$ViewArgs attributesProto$ViewArgs) {
        if (attributesProto$ViewArgs.backgroundColor != null) {
            int color = Utils.toColor(attributesProto$ViewArgs.backgroundColor);
            a_2 cardView = (a_2) this.view;
            a_2.gUX.a(cardView, color);
        }
        Context context = this.context;
        // Args without a radius keep the card radius.
        float radius = attributesProto$ViewArgs.cornerRadius == null ? this.cornerRadius : attributesProto$ViewArgs.cornerRadius.topLeft;
        // A negative density means it has not been read yet. It is filled lazily from the display
        // metrics.
        if (Utils.density < 0.0f) {
            Utils.density = context.getResources().getDisplayMetrics().density;
        }
        // Truncated to whole pixels. For example, density 2.625 and radius 3 give 7.875, which
        // becomes 7.
        float f = (int) (Utils.density * radius);
        a_2 cardView2 = (a_2) this.view;
        a_2.gUX.a(cardView2, f);
        Context context1 = this.context;
        float elevation = attributesProto$ViewArgs.elevation;
        if (Utils.density < 0.0f) {
            Utils.density = context1.getResources().getDisplayMetrics().density;
        }
        // The same pixel value is passed to two setters.
        int dp = (int) (Utils.density * elevation);
        // Args without an elevation keep the card's.
        if (elevation != 0.0f) {
            a_2 cardView3 = (a_2) this.view;
            a_2.gUX.c(cardView3, dp);
            a_2 cardView4 = (a_2) this.view;
            a_2.gUX.b(cardView4, dp);
        }
        if (attributesProto$ViewArgs.padding != null) {
            a_2 cardView5 = (a_2) this.view;
            Context context2 = this.context;
            float left = attributesProto$ViewArgs.padding.left;
            if (Utils.density < 0.0f) {
                Utils.density = context2.getResources().getDisplayMetrics().density;
            }
            int leftPx = (int) (Utils.density * left);
            Context context3 = this.context;
            float top = attributesProto$ViewArgs.padding.top;
            if (Utils.density < 0.0f) {
                Utils.density = context3.getResources().getDisplayMetrics().density;
            }
            int topPx = (int) (Utils.density * top);
            Context context4 = this.context;
            float right = attributesProto$ViewArgs.padding.right;
            if (Utils.density < 0.0f) {
                Utils.density = context4.getResources().getDisplayMetrics().density;
            }
            int rightPx = (int) (Utils.density * right);
            Context context5 = this.context;
            float bottom = attributesProto$ViewArgs.padding.bottom;
            if (Utils.density < 0.0f) {
                Utils.density = context5.getResources().getDisplayMetrics().density;
            }
            cardView5.setPadding(leftPx, topPx, rightPx, (int) (Utils.density * bottom));
        }
        Utils.applyViewArgs(this.view, attributesProto$ViewArgs);
    }

    /**
     * Rounds backgrounds that touch the card's top edge or bottom edge. The loop stands
     * in for recursion into the last child.
     */
    private final void applyRoundedCorners(ViewGroup viewGroup, boolean roundTop, boolean roundBottom) {
        while (true) {
            Context context = this.context;
            float radius = this.cornerRadius;
            if (Utils.density < 0.0f) {
                Utils.density = context.getResources().getDisplayMetrics().density;
            }
            float dp = (int) (Utils.density * radius);
            float[] fArr = null;
            if (!roundTop || !roundBottom) {
                if (roundTop) {
                    // Radii run top-left, top-right, bottom-right, bottom-left as x/y pairs, so
                    // the first four values round the top corners.
                    fArr = new float[]{dp, dp, dp, dp, 0.0f, 0.0f, 0.0f, 0.0f};
                } else if (roundBottom) {
                    fArr = new float[]{0.0f, 0.0f, 0.0f, 0.0f, dp, dp, dp, dp};
                }
            } else {
                fArr = new float[]{dp, dp, dp, dp, dp, dp, dp, dp};
            }
            if (fArr != null) {
                // A plain colour background is replaced with a PaintDrawable of the same colour
                // that has the radii.
                if (viewGroup.getBackground() instanceof ColorDrawable) {
                    PaintDrawable paintDrawable = new PaintDrawable(((ColorDrawable) viewGroup.getBackground()).getColor());
                    paintDrawable.setCornerRadii(fArr);
                    viewGroup.setBackground(paintDrawable);
                }
                if ((viewGroup.getBackground() instanceof LayerDrawable) && (((LayerDrawable) viewGroup.getBackground()).getDrawable(0) instanceof ColorDrawable)) {
                    Utils.setBackgroundCornerRadii(viewGroup, fArr);
                }
                if ((Build.VERSION.SDK_INT >= 21 && (viewGroup.getBackground() instanceof RippleDrawable)) || (viewGroup.getBackground() instanceof StateListDrawable)) {
                    Utils.setBackgroundCornerRadii(viewGroup, fArr);
                }
            }
            // Stops when there is horizontal padding or there are no children, since children then
            // cannot reach the corners. For a_2, its content padding counts instead of the view
            // padding.
            if ((viewGroup instanceof a_2 ? ((a_2) viewGroup).mContentPadding.left : viewGroup.getPaddingLeft()) != 0
                    || (viewGroup instanceof a_2 ? ((a_2) viewGroup).mContentPadding.right : viewGroup.getPaddingRight()) != 0
                    || viewGroup.getChildCount() <= 0) {
                return;
            }
            // An edge is passed down only if this group has no padding on that edge.
            boolean childRoundsTop = roundTop && (viewGroup instanceof a_2 ? ((a_2) viewGroup).mContentPadding.top : viewGroup.getPaddingTop()) == 0;
            boolean childRoundsBottom = roundBottom && (viewGroup instanceof a_2 ? ((a_2) viewGroup).mContentPadding.bottom : viewGroup.getPaddingBottom()) == 0;
            if (!childRoundsTop && !childRoundsBottom) {
                return;
            }
            // A single child group inherits both edges.
            if (viewGroup.getChildCount() == 1 && (viewGroup.getChildAt(0) instanceof ViewGroup)) {
                applyRoundedCorners((ViewGroup) viewGroup.getChildAt(0), childRoundsTop, childRoundsBottom);
                return;
            }
            // Otherwise the first child gets the top corners and the last child gets the bottom
            // corners. Children that are not groups are skipped.
            if (childRoundsTop && (viewGroup.getChildAt(0) instanceof ViewGroup)) {
                applyRoundedCorners((ViewGroup) viewGroup.getChildAt(0), true, false);
            }
            if (!childRoundsBottom || !(viewGroup.getChildAt(viewGroup.getChildCount() - 1) instanceof ViewGroup)) {
                return;
            }
            viewGroup = (ViewGroup) viewGroup.getChildAt(viewGroup.getChildCount() - 1);
            roundBottom = true;
            roundTop = false;
        }
    }
}
