package com.solmevel.android.tsdxb.view;

import android.widget.TextView;

import java.util.Map;

/**
 * @ClassName: CategoryViewHolder
 * @Description: 分类菜单行的控件与数据
 */
final class CategoryViewHolder {

	/** 菜单标题 */
	TextView	labelView;

	/** 分类名称表 */
	Map labels;

	/**
	 * 0 means getIdentifier found no drawable for the row.
	 */
	int iconResId;

}
