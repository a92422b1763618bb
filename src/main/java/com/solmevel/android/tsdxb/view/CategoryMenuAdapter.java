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
	public CategoryMenuAdapter(Activity activity, List paramList,int menuType) {
		super(activity, 0, paramList);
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
	public final View getView(int i, View view, ViewGroup viewgroup) {
		// A new holder per call; it is never attached to the row, so it lives only for this call.
		CategoryViewHolder categoryViewHolder = new CategoryViewHolder();
		if (view == null) {
			view = inflater.inflate(R.layout.layout_cat_menu_item, null);
		}
		categoryViewHolder.labels = AndroidApplication.getCategoryMap(menuType);
		// Items must be numeric strings; anything else makes parseInt throw NumberFormatException.
		String type = (String)getItem(i);
		int parseInt = Integer.parseInt(type);
		int key = AndroidApplication.mapCategoryId(parseInt, menuType);
		categoryViewHolder.labelView = (TextView) view.findViewById(R.id.item_title);
		// The row whose id equals pageIndex uses the "_p" drawable name and blue text; other rows
		// use grey.
		if (AndroidApplication.pageIndex == parseInt){
			// getIdentifier returns 0 when no drawable of that name exists. The id only decides
			// how the label is set; no icon is drawn here.
			categoryViewHolder.iconResId = categoryViewHolder.labelView.getResources().getIdentifier("cat_menu_" + key + "_p", "drawable", "com.solmevel.android.tsdxb");
			if (0 == categoryViewHolder.iconResId)
				categoryViewHolder.labelView.setText((CharSequence) categoryViewHolder.labels.get(type));
			else
				categoryViewHolder.labelView.setText(categoryViewHolder.labels.get(type)==null?"":(String) categoryViewHolder.labels.get(type));
			categoryViewHolder.labelView.setTextColor(Color.parseColor("#5280a4"));
		} else {
			categoryViewHolder.iconResId = categoryViewHolder.labelView.getResources().getIdentifier("cat_menu_" + key, "drawable", "com.solmevel.android.tsdxb");
			if (0 == categoryViewHolder.iconResId)
				categoryViewHolder.labelView.setText((CharSequence) categoryViewHolder.labels.get(type));
			else
				categoryViewHolder.labelView.setText(categoryViewHolder.labels.get(type)==null?"":(String) categoryViewHolder.labels.get(type));
			categoryViewHolder.labelView.setTextColor(Color.parseColor("#545454"));
		}
		return view;
	}
}
