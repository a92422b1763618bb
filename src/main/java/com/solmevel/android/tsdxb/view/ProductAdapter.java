package com.solmevel.android.tsdxb.view;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmevel.android.shop.BaseActivity;
import com.solmevel.android.shop.R;
import com.solmevel.android.tsdxb.model.PostInfo;

import java.util.List;

/**
 * Shows one product per row. Views are looked up lazily and cached in a ViewHolder kept in the
 * row's tag.
 */
public final class ProductAdapter extends ArrayAdapter {
	//定义本地变量
	final char currencySymbol = '¥';
	private LayoutInflater inflater = null;
	Activity activity ;
	public static boolean enabled = false;
	public ProductAdapter(Activity activityArg, List products) {
		super(activityArg, 0, products);
		//分配一个新的Activity的填充新xml文件的LayoutInflater。
		inflater = ((Activity) getContext()).getLayoutInflater();
		activity = activityArg;
	}
	@Override
	public final View getView(int position, View convertView,	ViewGroup parent) {
		//设置视图用来显示指定位置的数据。
		ViewHolder holder = null;
		//检查convertView是否空，有用则使用。
		if (convertView == null) {
			// Every row inflated here gets a holder, so the tag cast below holds for rows made by
			// this adapter.
			convertView = inflater.inflate(R.layout.list_item, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 初始化对象
		final PostInfo productBean = (PostInfo) getItem(position);
	
		//得到文本/标题
		if (holder.titleView == null) {
			holder.titleView =  (TextView) convertView.findViewById(R.id.title);
		}
		if (holder.salesView == null) {
			holder.salesView =  (TextView) convertView.findViewById(R.id.salecount);
		}
		if (holder.priceView == null) {
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
		}
		if (holder.badgeView == null) {
			holder.badgeView =  (TextView) convertView.findViewById(R.id.badge);
		}
		if (holder.shopView == null) {
			holder.shopView =  (TextView) convertView.findViewById(R.id.shopName);
		}		
		if (holder.thumbView == null) {
			holder.thumbView = (ImageView) convertView.findViewById(R.id.thum);
		}
		
		// The trailing space separates the title from the description text that follows.
		String titleText = productBean.getTitle().trim() +" ";

		String descriptionHtml;
		// Price "0" means nothing is highlighted. Otherwise the first match of "X元包邮", "X元" or
		// bare X is coloured, each try starting again from the original description. For example,
		// price "9.9" colours "9.9元包邮".
		if ("0".equals(productBean.getPrice())) {
			descriptionHtml = productBean.getDescription().trim();
		} else {
			descriptionHtml = productBean.getDescription().trim().replace(productBean.getPrice()+ "元包邮", "<font color=\"#d14836\">"
			+ productBean.getPrice()+ "元包邮"+"</font>");
			if(!descriptionHtml.contains("<font color=\"#d14836\">")){
				descriptionHtml =  productBean.getDescription().trim()
							.replace(productBean.getPrice()+ "元", "<font color=\"#d14836\">"
								+ productBean.getPrice()+ "元"+"</font>");
				if(!descriptionHtml.contains("<font color=\"#d14836\">")){
					descriptionHtml =  productBean.getDescription().trim()
		    						.replace(productBean.getPrice(), "<font color=\"#d14836\">"
		    								+ productBean.getPrice()
		    								+"</font>");
				}
			}
		}
		// fromHtml parses the whole text, so markup characters in the title or description are
		// interpreted too.
		holder.titleView.setText(Html.fromHtml(titleText+descriptionHtml));
		
		
		holder.salesDrawable = 	holder.salesView.getResources().getDrawable(R.drawable.ic_card_item_sale);
		// Drawables passed to setCompoundDrawables draw only with bounds set, so bounds come
		// first.
		holder.salesDrawable.setBounds(0, 0, 20, 20);
		holder.salesView.setCompoundDrawables(holder.salesDrawable, null, null, null);
		holder.salesView.setText(productBean.getDingCount()+" | "+productBean.getCaiCount());
		
		holder.priceDrawable =	holder.salesView.getResources().getDrawable(R.drawable.ic_card_item_price);
		holder.priceDrawable.setBounds(0, 2, 20, 22);
		holder.priceView.setCompoundDrawables(holder.priceDrawable, null, null, null);
		// A comment count of zero or below is shown as "0".
		if(productBean.getCommentCount() >0){
			holder.priceView.setText("" + productBean.getCommentCount());
		}else{
			holder.priceView.setText("0");
		}
		holder.badgeView.setVisibility(View.GONE);
		
		// The shop icon is looked up by the name "mall" plus site. An id of 0 means no such
		// drawable, so the default category icon is used.
		holder.mallResId =	holder.shopView.getResources().
		getIdentifier("mall"+productBean.getSite(), "drawable", "com.solmevel.android.tsdxb");
		if(holder.mallResId !=0){
			holder.shopDrawable =	holder.shopView.getResources().getDrawable(holder.mallResId);
			holder.shopDrawable.setBounds(0, 2, 24, 26);	
			holder.shopView.setCompoundDrawables(holder.shopDrawable, null, null, null);
			holder.shopView.setText(productBean.getMallName());
		}else{
			holder.shopView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_default_category, 0, 0, 0);
			holder.shopView.setText(productBean.getMallName());
		}
		
		holder.shopView.setOnClickListener(new BuyClickListener(this,productBean));
		holder.titleView.setOnClickListener(new DetailsClickListener(this,productBean));
		holder.thumbView.setOnClickListener(new DetailsOpenListener(this ,productBean));
		// Thumbnails load through the shared static loader on BaseActivity.
		BaseActivity.imageLoader.display(productBean.getImageUrl(), holder.thumbView,0);
		return convertView;
	}
}
