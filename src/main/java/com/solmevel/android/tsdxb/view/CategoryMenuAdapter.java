/*
 * Renders the rows of a category menu list, where each item is a category id held as a numeric
 * string. getView parses the id and maps it with AndroidApplication.mapCategoryId under this
 * adapter's menuType. It looks up a drawable name from the mapped id and reads the row label from
 * AndroidApplication.getCategoryMap(menuType), keyed by the id string. The row whose id equals
 * AndroidApplication.selectedCategoryId gets blue text, and all others grey.
 */
package com.solmevel.android.tsdxb.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solmevel.android.shop.AndroidApplication;
import com.solmevel.android.shop.R;

import java.util.List;

/**
 * 分类菜单列表的ArrayAdapter
 */
public final class CategoryMenuAdapter extends ArrayAdapter {

	/**
	 * android自带的，用来配合ListView使用
	 */
	private LayoutInflater	inflater	= null;
	public int menuType;
	private Activity activity;
	/**
	 * Constructor
	 * 
	 * @param activity
	 */
	public CategoryMenuAdapter(Activity activity, List categoryIds,int menuType) {
		// Resource 0 is passed because getView inflates its own row layout and never relies on
		// ArrayAdapter's default view.
		super(activity, 0, categoryIds);
		// getContext() is the activity passed in, so the cast always holds.
		inflater = ((Activity) getContext()).getLayoutInflater();
		this.menuType = menuType;
		this.activity = activity;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// A fresh holder is made on every call and is never attached to the view, so each row's
		// lookups are repeated on every bind.
		CategoryViewHolder categoryViewHolder = new CategoryViewHolder();
		if (view == null) {
			view = inflater.inflate(R.layout.layout_cat_menu_item, null);
		}
		categoryViewHolder.labels = AndroidApplication.getCategoryMap(menuType);
		String categoryKey = (String)getItem(position);
		// Items must be decimal strings: any other item makes parseInt throw NumberFormatException
		// and the row is not drawn.
		int categoryId = Integer.parseInt(categoryKey);
		// The mapped id, not the row's own id, builds the drawable name, e.g. mainCategoryId 7
		// gives "cat_menu_7" or, when selected, "cat_menu_7_p".
		int mainCategoryId = AndroidApplication.mapCategoryId(categoryId, menuType);
		categoryViewHolder.labelView = (TextView) view.findViewById(R.id.item_title);
		// The row whose id equals selectedCategoryId uses the "_p" drawable name and blue text; other rows
		// use grey.
		if (AndroidApplication.selectedCategoryId == categoryId){
			// getIdentifier returns 0 when no drawable of that name exists; the value only chooses
			// which setText form runs below and is not applied to the view.
			categoryViewHolder.iconResId = categoryViewHolder.labelView.getResources().getIdentifier("cat_menu_" + mainCategoryId + "_p", "drawable", "com.solmevel.android.tsdxb");
			if (0 == categoryViewHolder.iconResId)
				categoryViewHolder.labelView.setText((CharSequence) categoryViewHolder.labels.get(categoryKey));
			else
				categoryViewHolder.labelView.setText(categoryViewHolder.labels.get(categoryKey)==null?"":(String) categoryViewHolder.labels.get(categoryKey));
			categoryViewHolder.labelView.setTextColor(Color.parseColor("#5280a4"));
		} else {
			categoryViewHolder.iconResId = categoryViewHolder.labelView.getResources().getIdentifier("cat_menu_" + mainCategoryId, "drawable", "com.solmevel.android.tsdxb");
			if (0 == categoryViewHolder.iconResId)
				categoryViewHolder.labelView.setText((CharSequence) categoryViewHolder.labels.get(categoryKey));
			else
				categoryViewHolder.labelView.setText(categoryViewHolder.labels.get(categoryKey)==null?"":(String) categoryViewHolder.labels.get(categoryKey));
			categoryViewHolder.labelView.setTextColor(Color.parseColor("#545454"));
		}
		// A recycled view is returned with only its label text and color replaced.
		return view;
	}
}
