/*
 * Shows one discounted product with its comments, share panel, vote buttons and buy links.
 * onCreate sets up the loading overlay and gesture detector, then calls loadProduct. loadProduct
 * either takes the product serialized in the intent (from_id 2) or requests it from the server by
 * id. showProduct binds every view and listener from the product object, and loadComments fetches
 * the first comment page, so both need product to be set. vote and shareByType send user actions
 * to the server with the stored sign key. Touches pass through the gesture detector first, so a
 * right swipe closes the page.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.solmevel.android.tsdxb.callback.ResultCallback;
import com.solmevel.android.tsdxb.html.HtmlImageGetter;
import com.solmevel.android.tsdxb.model.PostInfo;
import com.solmevel.android.tsdxb.net.http.RequestParams;
import com.solmevel.android.tsdxb.net.http.client.ApiRequest;
import com.solmevel.android.tsdxb.util.HtmlUtils;
import com.solmevel.android.tsdxb.util.NetworkUtils;
import com.solmevel.android.tsdxb.util.PriceFormatter;
import com.solmevel.android.tsdxb.view.ImageLoader;
import com.solmevel.android.tsdxb.view.ShareView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.media.UMImage;

/**
 * 打折商品显示页面
 */
public class DetailsActivity extends 
	BaseActivity implements GestureDetector.OnGestureListener {
	
	TextView contentText;
	
	TextView priceText;
	
	/**
	 * 商品的id
	 */
	private Integer productId;
	
	/**
	 * 顶,踩,收藏的名称
	 */
	String voteType;
	
	/**
	 * 顶,踩,收藏的操作指令
	 */
	String voteAction;
	
	/**
	 * The product's site code; it picks the mall icon by resource name.
	 */
	String siteCode;
	
	/**
	 * 消息分发
	 */
	Handler voteCountHandler;
	
	
	LinearLayout weixinShareLayout;
	
	LinearLayout sinaWeiboShareLayout;
	
	TextView categoryText;
	
	TextView dingText;
	
	TextView caiText;
	
	TextView writeCommentText;
	
	LinearLayout firstRunHint;
	
	TextView favText;
	
	ImageView backIcon;
	
	Button buyButton;
	
	TextView titleText;
	
	TextView mallText;
	
	LinearLayout commentListLayout;

	TextView commentStatusText;
	
	TextView commentHeaderText;
	
	LinearLayout commentHeaderLayout;
	
	ImageView shareArrowIcon;
	/**
	 * 评论列表底部
	 */
	View commentFooterView;
	
	ImageView shareIcon;
	
	/**
	 * 消息（顶，踩，收藏）数量
	 */
	int dingCount = 0;
	/**
	 * The three vote counts are copied from the product in showProduct and kept as fields apart
	 * from the product object.
	 */
	int caiCount = 0;
	int favCount = 0;
	int retryCount = 0;

	
	String categoryId;
	
	/**
	 * 数据加载提示
	 */
	TextView loadingText;
	
	private RelativeLayout rootLayout;
	
	ShareView shareView;
	
	RelativeLayout shareOverlay;
	
	LinearLayout tencentWeiboShareLayout;
	
	LinearLayout qzoneShareLayout;
	
	ImageView shareDividerLine;
	
	/**
	 * Fades fully opaque to fully transparent.
	 */
	AlphaAnimation fadeAnimation = new AlphaAnimation(1.0f, 0.0f);

	/**
	 * 实际分享对像
	 */
	final UMSocialService shareService
		= UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	
	/**
	 * 提示
	 */
	RelativeLayout loadingLayout;
	
	/**
	 * 底部购买按钮
	 */
	Button bottomBuyButton;
	
	/**
	 * 保存读取到的商品
	 */
	PostInfo product;
	
	/**
	 * 用于载入布局
	 */
	LayoutInflater inflater;
	
	/**
	 * 商品详情内容区域
	 */
	LinearLayout contentLayout;
	
	/**
	 * 商品来源标识，为2时商品对象随intent传入
	 */
	int fromId;
	
	private GestureDetector gestureDetector;
	
	Handler contentInvalidateHandler;
	
	private IUiListener tencentListener = new QqShareListener(this);
	
	View.OnClickListener retryClickListener = new ReloadListener(this);
	
	ResultCallback responseCallback = new ProductLoadCallback(this);
	
	View.OnClickListener voteClickListener = new DetailsButtonClickListener(this);
	
	protected Handler handler = new DetailsRefreshHandler(this);
	
	
	/**
	 * 顶、踩、收藏的处理
	 */
	static void vote(DetailsActivity activity, int viewId, View view) {
		boolean loggedIn = false;
		switch(viewId) {
		case R.id.text_ding:
			// A missing time stamp reads as 0, so now minus 0 is far above the limit and a first
			// vote passes.
			if(System.currentTimeMillis() - preferences.getLong("DING_TIME" + activity.product.getId(), 0L) < 864500000L) {
				Toast.makeText(activity.getApplicationContext(), "您已经顶过本商品", Toast.LENGTH_SHORT).show();
				view.setClickable(true);
				return;
			}
			// Any nonzero cai time blocks a ding, however old it is, so a product can only ever be
			// rated one way.
			if(preferences.getLong("CAI_TIME" + activity.product.getId(), 0L) != 0L) {
				Toast.makeText(activity.getApplicationContext(), "您已经评价过本商品", Toast.LENGTH_SHORT).show();
				view.setClickable(true);
				return;
			}
			activity.voteType = "ding";
			activity.voteAction = "Award/Invoke/GoodDing";
			break;
		case R.id.text_cai:
			if(System.currentTimeMillis() - preferences.getLong("CAI_TIME" + activity.product.getId(), 0L) < 864500000L) {
				Toast.makeText(activity.getApplicationContext(), "您已经踩过本商品", Toast.LENGTH_SHORT).show();
				view.setClickable(true);
				return;
			}
			if(preferences.getLong("DING_TIME" + activity.product.getId(), 0L) != 0L) {
				Toast.makeText(activity.getApplicationContext(), "您已经评价过本商品", Toast.LENGTH_SHORT).show();
				view.setClickable(true);
				return;
			}
			activity.voteType = "cai";
			activity.voteAction = "Award/Invoke/GoodCai";
			break;
		case R.id.text_save:
			//收藏需要先登录
			if("".equals(preferences.getString("USER_SIGN_KEY", ""))) {
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.animation_activity_enter_from_right, R.anim.animation_activity_exit_to_left);
				Toast.makeText(activity.getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
			}else{
				loggedIn = true;
			}
			if(!loggedIn) {
				view.setClickable(true);
				return;
			}
			activity.voteType = "addfav";
			activity.voteAction = "Award/Invoke/Fav";
			break;
		default:
			break;
		}
		ApiRequest request =
				new ApiRequest("https://www.deals.example/");
		request.setMode(5);
		RequestParams params = new RequestParams()
				.put("id", "" + activity.product.getId())
				.put("signkey", preferences.getString("USER_SIGN_KEY", ""));
		// The tapped view is handed to the callback along with the page.
		request.send(activity.voteAction, params, new DetailsActionCallback(activity, view));
	}
	
	/**
	 * 读取商品信息
	 */
	final void loadProduct() {
		// The overlay is shown on every load, including retries started from retryClickListener.
		loadingText.setText("正在加载...");
		loadingLayout.setVisibility(View.VISIBLE);
		if(!NetworkUtils.isNetworkAvailable(DetailsActivity.this)) {
			loadingText.setText("网络无法联通，点击重试。");
			// Tapping the overlay retries through retryClickListener; no request is made while
			// offline.
			loadingLayout.setOnClickListener(retryClickListener);
		}else {
			Intent intent = getIntent();
			fromId = intent.getIntExtra("from_id", 0);
			if(fromId == 2) {
				// The product arrives fully built, so the page handler is signalled and comments
				// load immediately, without a product request.
				product = (PostInfo) intent.getSerializableExtra("productBean");
				handler.sendEmptyMessage(0);
				loadComments();
			}else{
				productId = (Integer) intent.getSerializableExtra("productId");
				
				//按商品id向服务器请求商品
				ApiRequest request = 
						new ApiRequest("http://s.deals.example:8080/");
				request.setMode(1);
				// The server expects the id with a "P-" prefix, for example id 123 is sent as
				// "P-123".
				request.send("getProductByPid.action", 
			    	new RequestParams().put("pid", "P-" + productId.toString()),
			    	new DetailsRequestCallback(this));
			}
		}
	}

	
	/**
	 * 隐藏分享相关的图层
	 */
	final void hideShareViews() {
		// Hides the arrow, panel, dark overlay and divider together, so the share UI never stays
		// half visible.
		shareArrowIcon.setVisibility(View.GONE);
		shareView.setVisibility(View.GONE);
		shareOverlay.setVisibility(View.GONE);
		shareDividerLine.setVisibility(View.GONE);
	}
	
	
	
	/**
	 * 加载评论列表
	 */
	final void loadComments() {
		// Always asks for page 1, keyed by product.getId(), so product must already be loaded.
		ApiRequest request = new ApiRequest("http://www.deals.example/");
		request.setMode(5);
		request.send("Award/Invoke/ListComment", new RequestParams()
			.put("id", product.getId() + "").put("pg", "1"),
			new DetailsCommentsCallback(this));
	}
	
	/**
	 * 显示商品详情并初始化页面控件
	 */
	static void showProduct(DetailsActivity activity) {
		// Every step is inside one try block; an exception prints its trace and leaves the later
		// views and listeners unbound.
		try {
			activity.firstRunHint = (LinearLayout) activity.findViewById(R.id.right_back_tip_area);
			//首次进入详情页时显示操作提示
			if(preferences.getBoolean("FIREST_IN_DETAIL", true)) {
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("FIREST_IN_DETAIL", false);
				editor.commit();
				activity.firstRunHint.setVisibility(View.VISIBLE);
			}
			activity.firstRunHint.setOnClickListener(new DetailsPanelToggleListener(activity));
			activity.contentLayout = (LinearLayout) activity.findViewById(R.id.details_content_area);
			activity.commentListLayout = (LinearLayout) activity.findViewById(R.id.details_comment_area);
			activity.commentHeaderLayout = (LinearLayout) activity.findViewById(R.id.comment_title_area);
			activity.commentHeaderText = (TextView) activity.commentHeaderLayout.findViewById(R.id.comment_title_text);
			activity.writeCommentText = (TextView) activity.commentHeaderLayout.findViewById(R.id.comment_letmesay_text);
			activity.writeCommentText.setVisibility(View.VISIBLE);
			activity.writeCommentText.setOnClickListener(new DetailsCommentClickListener(activity));
			activity.commentHeaderText.setText("最新评论(0)");
			activity.commentStatusText = (TextView) activity.findViewById(R.id.loading_comment_text);
			activity.titleText = (TextView) activity.findViewById(R.id.detail_product_title);
			// The price is appended to the title in a red font tag, so the title text is parsed as
			// HTML.
			activity.titleText.setText(Html.fromHtml(activity.product.getTitle()
					+ "<font color=\"#d14836\">" + activity.product.getPrice() + "</font>"));
			activity.titleText.setOnClickListener(new BuyTextListener(activity));
			activity.categoryId = activity.product.getCategory();
			activity.siteCode = activity.product.getSite();
			activity.categoryText = (TextView) activity.findViewById(R.id.details_title_cat_text);
			// Unknown categories show "其它" and get no click listener, so only known categories can
			// be opened.
			if(AndroidApplication.mainCategories.containsKey(activity.categoryId)) {
				activity.categoryText.setText((CharSequence) AndroidApplication.mainCategories.get(activity.categoryId));
				activity.categoryText.setOnClickListener(new CategoryResultListener(activity));
			}else{
				activity.categoryText.setText("其它");
			}
			activity.mallText = (TextView) activity.findViewById(R.id.detail_product_date);
			activity.mallText.setText(activity.product.getMallName());
			//商城图标按站点编号查找，找不到时使用默认图标
			int mallIconId = activity.mallText.getResources()
					.getIdentifier("mall" + activity.siteCode, "drawable", "com.solmevel.android.tsdxb");
			if(mallIconId != 0) {
				Drawable drawable = activity.mallText.getResources().getDrawable(mallIconId);
				// Explicit bounds are required because setCompoundDrawables, unlike the
				// WithIntrinsicBounds variant, draws nothing without them.
				drawable.setBounds(0, 0, 24, 24);
				activity.mallText.setCompoundDrawables(drawable, null, null, null);
			}else{
				activity.mallText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mall14, 0, 0, 0);
			}
			activity.contentText = (TextView) activity.findViewById(R.id.detail_multi_txt);
			HtmlImageGetter imageGetter =
					new HtmlImageGetter(activity.contentText, activity.contentInvalidateHandler);
			// A space is inserted before each full-width period and comma before formatting.
			// Inline images load through HtmlImageGetter, which is given contentInvalidateHandler.
			activity.contentText.setText(Html.fromHtml(HtmlUtils.format(activity.product.getContent()
					.replace("。", " 。").replace("，", " ，")), imageGetter, null));
			activity.contentText.setMovementMethod(LinkMovementMethod.getInstance());
			((ScrollView) activity.findViewById(R.id.ScrollView)).scrollTo(0, 0);
			ImageView imageView = (ImageView) activity.findViewById(R.id.image_detail_url);
			imageLoader.display(activity.product.getImageUrl(), imageView, 1);
			//低图模式下缩小商品图片
			if(preferences.getBoolean("SETTINGS_SHOW_IMG", true) && preferences.getBoolean("SETTINGS_LOW_IMG", false)) {
				if(!ImageLoader.isWifiConnected(activity)) {
					imageView.setAdjustViewBounds(true);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							activity.getResources().getDimensionPixelOffset(R.dimen.details_image_low_size),
							activity.getResources().getDimensionPixelOffset(R.dimen.details_image_low_size));
					params.gravity = Gravity.CENTER_HORIZONTAL;
					imageView.setLayoutParams(params);
				}
			}
			imageView.setOnClickListener(new BuyImageListener(activity));
			activity.buyButton = (Button) activity.findViewById(R.id.buy_btn);
			// Site "14" gets a generic label. Other sites use the shop name, and an unknown site
			// gives "去购买" because the name falls back to "".
			if("14".equals(activity.product.getSite())) {
				activity.buyButton.setText("去购买");
			}else{
				activity.buyButton.setText("去"
						+ (AndroidApplication.shopNames.get(activity.product.getSite()) == null ? ""
						: (String) AndroidApplication.shopNames.get(activity.product.getSite())) + "购买");
			}
			activity.buyButton.setOnClickListener(new BuyButtonListener(activity));
			activity.shareView = (ShareView) activity.findViewById(R.id.layout_share);
			activity.shareOverlay = (RelativeLayout) activity.findViewById(R.id.rl_black_back);
			activity.shareOverlay.setOnClickListener(new ActionPanelListener(activity));
			activity.shareDividerLine = (ImageView) activity.findViewById(R.id.horizontal_line);
			activity.shareArrowIcon = (ImageView) activity.findViewById(R.id.bar_arrow_share);
			activity.backIcon = (ImageView) activity.findViewById(R.id.back_img);
			activity.backIcon.setOnClickListener(new CloseListener(activity));
			activity.bottomBuyButton = (Button) activity.findViewById(R.id.bottom_buy_btn);
			activity.bottomBuyButton.setOnClickListener(new BuyLinkListener(activity));
			//分享内容：标题、价格和商品链接
			PriceFormatter.getInstance();
			// The share text is the title, the formatted price and the product link with its fx
			// parameter, all run together.
			activity.shareService.setShareContent(activity.product.getTitle()
					+ PriceFormatter.format(activity.product.getPrice())
					+ "http://www.deals.example/?fx=" + activity.product.getId());
			activity.shareService.setShareMedia(new UMImage(activity, activity.product.getImageUrl()));
			activity.shareService.getConfig()
					.supportWXPlatform(activity, "YOUR_WX_APP_ID", "http://www.deals.example/?fx=" + activity.product.getId());
			activity.shareService.getConfig()
					.supportWXCirclePlatform(activity, "YOUR_WX_APP_ID", "http://www.deals.example/?fx=" + activity.product.getId());
			activity.shareService.getConfig().setShareMail(false);
			activity.shareService.getConfig().setShareSms(false);
			// Mail, SMS, Renren and Douban are removed from the share choices.
			activity.shareService.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
			activity.shareService.getConfig().closeToast();
			activity.shareIcon = (ImageView) activity.findViewById(R.id.share_icon);
			activity.shareIcon.setOnClickListener(new ToolbarToggleListener(activity));
			// The loading overlay is hidden only after the views above are bound; an exception
			// earlier leaves it visible.
			activity.loadingLayout.setVisibility(View.INVISIBLE);
			activity.sinaWeiboShareLayout = (LinearLayout) activity.findViewById(R.id.share_sina_weibo);
			activity.sinaWeiboShareLayout.setOnClickListener(new ShareClickListener(activity));
			activity.weixinShareLayout = (LinearLayout) activity.findViewById(R.id.share_weixin);
			activity.weixinShareLayout.setOnClickListener(new ShareDialogListener(activity, imageView));
			activity.tencentWeiboShareLayout = (LinearLayout) activity.findViewById(R.id.share_tengxun_weibo);
			activity.tencentWeiboShareLayout.setOnClickListener(new TencentShareClickListener(activity));
			activity.qzoneShareLayout = (LinearLayout) activity.findViewById(R.id.share_qzone);
			activity.qzoneShareLayout.setOnClickListener(new QzoneShareClickListener(activity));
			activity.voteCountHandler = new DetailsCountHandler(activity);
			activity.dingText = (TextView) activity.findViewById(R.id.text_ding);
			activity.caiText = (TextView) activity.findViewById(R.id.text_cai);
			activity.favText = (TextView) activity.findViewById(R.id.text_save);
			// All three vote views share one listener, which tells them apart by view id in vote.
			activity.dingText.setOnClickListener(activity.voteClickListener);
			activity.caiText.setOnClickListener(activity.voteClickListener);
			activity.favText.setOnClickListener(activity.voteClickListener);
			activity.dingCount = activity.product.getDingCount();
			activity.caiCount = activity.product.getCaiCount();
			activity.favCount = activity.product.getFavCount();
			activity.dingText.setText("顶(" + activity.product.getDingCount() + ")");
			activity.caiText.setText("踩(" + activity.product.getCaiCount() + ")");
			activity.favText.setText("收藏(" + activity.product.getFavCount() + ")");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reports a share to the server with a syncweibo value that uses the same platform bits as the
	 * comment page. Type 1 sends 4, type 2 sends 2 and type 5 sends 1. Any other type sends
	 * nothing.
	 */
	public final void shareByType(int shareType) {
		if(shareType == 1) {
			//syncweibo=4：QQ空间
			ApiRequest request = new ApiRequest("https://www.deals.example/");
			request.setMode(3);
			request.send("Award/Invoke/AddShare", 
				new RequestParams().put("id", product.getId() + "")
				.put("syncweibo", "4")
				.put("signkey", preferences.getString("USER_SIGN_KEY", "")),
				new DetailsJsonCallback1(this));
		}else if(shareType == 2) {
			//syncweibo=2：腾讯微博
			ApiRequest request = new ApiRequest("https://www.deals.example/");
			request.setMode(3);
			request.send("Award/Invoke/AddShare", 
				new RequestParams().put("id", product.getId() + "")
				.put("syncweibo", "2")
				.put("signkey", preferences.getString("USER_SIGN_KEY", "")),
				new DetailsJsonCallback2(this));
		}else if(shareType == 5) {
			//syncweibo=1：微博
			ApiRequest request = new ApiRequest("https://www.deals.example/");
			request.send("Award/Invoke/AddShare", 
				new RequestParams().put("id", product.getId() + "")
				.put("syncweibo", "1")
				.put("signkey", preferences.getString("USER_SIGN_KEY", "")),
				new DetailsJsonCallback3(this));
		}
	}
	
	/**
	 * 关闭页面
	 */
	public final void closeActivity() {
		finish();
	}
	
	
	/**
	 * 手势识别
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		// The detector sees every touch before the child views; when it consumes one (a handled
		// fling), the children never receive it.
		if(gestureDetector.onTouchEvent(e)){
			return true;
		}
		return super.dispatchTouchEvent(e);
	}
	
	@Override
	public void finish() {
		// Cleared before finishing, so onRestart will not reload comments for a closing page.
		product = null;
		productId = null;
		super.finish();
		overridePendingTransition(R.anim.back_slide_out_left, R.anim.back_slide_out_right);
	}
	
	/**
	 * 链接到对应的商家产品
	 * @param view
	 */
	public void linkToBuy(View view) {
		try {
			MobclickAgent.onEvent(view.getContext(), "ToBuy");
			Intent intent = new Intent();        
	        intent.setAction("android.intent.action.VIEW");
	        Uri buyUri = Uri.parse(product.getLink() + (product.getLink().contains("?") ? "&" : "?") + "site=16");   
	        intent.setData(buyUri);  
	        // Any exception, such as a null link or no app able to handle the view intent, is
	        // swallowed and nothing happens.
	        startActivity(intent);
		}catch(Exception e){
			//do nothing
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	    /**SSO授权回调 */
	    UMSsoHandler ssoHandler = shareService
	        .getConfig().getSsoHandler(requestCode);
	    if (ssoHandler != null) {
	    	ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	    }
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		AndroidApplication.registerActivity(this);
		
		super.onCreate(savedInstanceState);
		//初始化微信的api
	    AndroidApplication.shareApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		setContentView(R.layout.details);
		rootLayout = (RelativeLayout)findViewById(R.id.details_layout);
		//添加手势识别
		rootLayout.setLongClickable(true);
		
		loadingLayout = (RelativeLayout)findViewById(R.id.loading_container);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingText = (TextView)findViewById(R.id.product_loading);
		inflater = getLayoutInflater();
		// Inflated once with no parent, so the comment footer can be added to the list later.
		commentFooterView = inflater.inflate(R.layout.comment_list_footer, null);
		gestureDetector = new GestureDetector(this);
		// Must exist before loadProduct, because showProduct passes it to the image getter.
		contentInvalidateHandler = new DetailsInvalidateHandler(this);
		loadProduct();
		
		
	}
    
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
   		 boolean handle = false;
		 // Back first closes an open share panel and only then leaves the page; either way the key
		 // is consumed.
		 if(keyCode == KeyEvent.KEYCODE_BACK) {
			 if(shareView != null && shareView.getVisibility() == View.VISIBLE) {
				 hideShareViews();
			 }else{
				 finish();
			 }
			 handle = true;
		 }else {
			 handle = super.onKeyDown(keyCode, event);
		 }
		 return handle; 
	 }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if(commentListLayout != null){
			// Old comment rows are removed and the status reset before the new product loads, so
			// comments from the previous product do not remain.
			commentListLayout.removeAllViews();
		}
		if(commentStatusText != null) {
			commentStatusText.setText("评论加载中..");
			commentStatusText.setVisibility(View.VISIBLE);
		}
		loadProduct();
		
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onRestart() {
		//商品尚未加载时没有可刷新的评论
		if(product != null) {
			loadComments();
		}
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	

	/**
	 * Minimum horizontal travel in pixels for a swipe; minSwipeVelocity of 0 accepts any nonzero
	 * horizontal speed.
	 */
	private int minSwipeDistance = 50;
	private int minSwipeVelocity = 0;
	
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// More than 50 px of vertical travel counts as scrolling, not a swipe, so the fling is
		// ignored.
		if (Math.abs(e2.getY() - e1.getY())>50){
          return false;
       }
		
		// A left swipe is consumed without any action. A right swipe closes the page. For example,
		// x going from 100 to 200 with 20 px of vertical drift finishes the page.
		if (e1.getX()-e2.getX()>minSwipeDistance && Math.abs(velocityX)>minSwipeVelocity){
           //向左滑动：消费事件
           return true;
		}else if (e2.getX()-e1.getX()>minSwipeDistance && Math.abs(velocityX)>minSwipeVelocity){
           //向右滑动：关闭页面
           finish();
           return true;
		}
		return false;
	}

	public void onLongPress(MotionEvent e) {

	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
}
