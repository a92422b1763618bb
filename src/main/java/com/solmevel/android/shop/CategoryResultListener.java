/*
 * Ends DetailsActivity with RESULT_OK and an Intent that carries the activity's current
 * categoryId. The code sets this result before it calls closeActivity.
 */
package com.solmevel.android.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class CategoryResultListener implements View.OnClickListener {
    final DetailsActivity activity;
    CategoryResultListener(DetailsActivity activity) { this.activity = activity;}

    @Override
    public final void onClick(View v) {
        Intent data = new Intent();
        // The category id is returned under the "cat_id" key.
        data.putExtra("cat_id", this.activity.categoryId);
        this.activity.setResult(Activity.RESULT_OK, data);
        this.activity.closeActivity();
    }
}
