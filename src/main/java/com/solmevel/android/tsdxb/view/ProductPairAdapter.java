/*
 * Shows the product list two items per row: getCount reports rows, and row n binds items 2n and
 * 2n+1 into its left and right cards. When there is no right item, that card is left invisible.
 * Each card shows a title, price, count, shop icon and thumbnail, and tapping it opens the
 * purchase link.
 */
package com.solmevel.android.tsdxb.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmevel.android.shop.BaseActivity;
import com.solmevel.android.shop.R;
import com.solmevel.android.tsdxb.model.PostInfo;

import java.util.List;

public final class ProductPairAdapter extends ArrayAdapter {
	//定义本地变量
	final char currencySymbol = '¥';
	
	private SharedPreferences preferences;
	/**
	 * One holder is shared by all rows and rewritten on every bind, so its fields refer to
	 * whichever card was bound last.
	 */
	private PairViewHolder pairHolder = new PairViewHolder();
	
	private LayoutInflater inflater = null;
	Activity activity ;
	public boolean showDivider ;
	public ProductPairAdapter(Activity activityArg, List products) {
		super(activityArg, 0, products);
		//分配一个新的Activity的填充新xml文件的LayoutInflater。
		inflater = ((Activity) getContext()).getLayoutInflater();
		preferences  = getContext().getSharedPreferences("SHARED_PREFERENCE_NAME",Context.MODE_PRIVATE);//获取本地文件
		activity = activityArg;
	}
	private int oddRemainder ;
	// 每行显示两个商品
	@Override
	public final int getCount() {
		 // Rounds up: 5 items give 2 full rows plus 1, so 3 rows, while 4 items give 2.
		 oddRemainder = super.getCount()%2;
		if(oddRemainder == 1){
			return super.getCount()/2 + 1;
		}else {
			return super.getCount()/2;
		}
	}
	@Override
	public final View getView(int position, View convertView,	ViewGroup parent) {		
		// Row 2 starts at item 4 and pairs it with item 5.
		int realPosition = position * 2;
		if (convertView == null) {
			// A recycled row is rebound in full, including its right card's visibility.
			convertView = inflater.inflate(R.layout.latelist_item, null); 
		}
		PostInfo leftPostInfo = (PostInfo) getItem(realPosition);
						
		pairHolder.leftCard =	 (RelativeLayout) convertView.findViewById(R.id.leftCardRl);
		bindItem(pairHolder.leftCard ,leftPostInfo,convertView);
		// With an odd item count the last row has only a left item. INVISIBLE, unlike GONE, keeps
		// the right card's space in the layout.
		if(super.getCount() == realPosition +1){
			pairHolder.rightCard =	 (RelativeLayout) convertView.findViewById(R.id.rightCardRl);
			pairHolder.rightCard.setVisibility(View.INVISIBLE);
		}else {
			PostInfo rightPostInfo = (PostInfo) getItem(realPosition + 1);
			pairHolder.rightCard =	 (RelativeLayout) convertView.findViewById(R.id.rightCardRl);
		    bindItem(pairHolder.rightCard ,rightPostInfo,convertView);
		    // Set back to visible because a recycled row may have had its right card hidden.
		    pairHolder.rightCard.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
	/**
	 * Both cards use the same child ids, so lookups are scoped to the given card layout; view only
	 * supplies resources.
	 */
	private void bindItem(RelativeLayout layout , PostInfo postInfoItem,View view){
		pairHolder.leftTitle  = (TextView) layout.findViewById(R.id.leftTitle);
		pairHolder.leftTitle.setText(postInfoItem.getTitle());
		 
		pairHolder.leftPrice = (TextView) layout.findViewById(R.id.leftPrice);
		// A price of "0" leaves the label blank, while "9.9" shows "¥ 9.9".
		if("0".equals(postInfoItem.getPrice())){
			pairHolder.leftPrice.setText("");
		}else {
			pairHolder.leftPrice.setText(String.valueOf(currencySymbol) + " "+ postInfoItem.getPrice());
			
		}
		
		pairHolder.leftCount   = (TextView) layout.findViewById(R.id.leftCount);
		pairHolder.leftCountDrawable =	 pairHolder.leftCount.getResources().getDrawable(R.drawable.ic_card_item_sale);
		// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to 20
		// by 20 first.
		pairHolder.leftCountDrawable.setBounds(0, 0, 20, 20);
		pairHolder.leftCount.setCompoundDrawables(pairHolder.leftCountDrawable, null, null, null);
		pairHolder.leftCount.setText(postInfoItem.getDingCount()+"");
		
		pairHolder.leftShop   = (TextView) layout.findViewById(R.id.leftShop);
		// The shop icon is looked up by the name "mall" plus site. An id of 0 means no such
		// drawable, so the default icon is used at its intrinsic size.
		pairHolder.leftMallResId =	 view.getResources().
		getIdentifier("mall"+postInfoItem.getSite(), "drawable", "com.solmevel.android.tsdxb");
		if(pairHolder.leftMallResId !=0){
			pairHolder.leftMallDrawable =	 view.getResources().getDrawable(pairHolder.leftMallResId);
			pairHolder.leftMallDrawable.setBounds(0, 2, 20, 22);	
			pairHolder.leftShop.setCompoundDrawables(pairHolder.leftMallDrawable, null, null, null);
		}else{
			pairHolder.leftShop.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_default_category, 0, 0, 0);
		}
		pairHolder.leftShop.setText(postInfoItem.getMallName());
		
		//加载图片
		pairHolder.leftThumb  = (ImageView) layout.findViewById(R.id.leftThumb);
		BaseActivity.imageLoader.display(postInfoItem.getImageUrl(), pairHolder.leftThumb,0);
		pairHolder.clickArea  = (RelativeLayout) layout.findViewById(R.id.clickArea);
		// A fresh listener on each bind ties the tap to this card's current item.
		pairHolder.clickArea.setOnClickListener( new PairBuyClickListener(this,postInfoItem));		
	}

}
