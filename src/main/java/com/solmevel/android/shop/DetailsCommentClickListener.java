/*
 * Opens the comment editor for the product shown on the details screen, passing its id as the
 * product_id extra and using the scale-in and scale-out transition.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.view.View;

final class DetailsCommentClickListener implements View.OnClickListener {
    final DetailsActivity activity;

    DetailsCommentClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("product_id", activity.product.getId());
        intent.setClass(view.getContext(), CommentEditActivity.class);
        activity.startActivity(intent);
        // Called right after startActivity so the transition applies to that launch.
        activity.overridePendingTransition(R.anim.scale_in_float, R.anim.scale_out_float);
    }
}
