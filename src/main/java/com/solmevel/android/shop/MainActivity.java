/*
 * Main shopping screen: a pager of product-list pages, one per tab name, under a left sliding menu
 * that holds the user panel, a search box, settings and a category list. Each page's list is
 * filled from getParityList.action with the selected category id, the search keyword, a page
 * number and the tab index. refreshPage loads page 0 and onLoadMore loads later pages. State is
 * shared through static fields: AndroidApplication.searchKeyword and selectedCategoryId, plus
 * currentPosition and listViews here, which performSearch, selectCategory and the listener classes
 * change before reloading. onCreate must finish building listViews, categoryPages and the
 * search-bar views before any refresh or clear runs.
 */
package com.solmevel.android.shop;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.solmevel.android.tsdxb.listener.LoadMoreListener;
import com.solmevel.android.tsdxb.listener.RefreshListener;
import com.solmevel.android.tsdxb.callback.ResultCallback;
import com.solmevel.android.tsdxb.net.http.RequestParams;
import com.solmevel.android.tsdxb.net.http.client.ApiRequest;
import com.solmevel.android.tsdxb.util.ListViewUtils;
import com.solmevel.android.tsdxb.push.GexinSdkMsgReceiver;
import com.solmevel.android.tsdxb.view.AlertDialogBuilder;
import com.solmevel.android.tsdxb.view.BaseListView;
import com.solmevel.android.tsdxb.view.CategoryMenuAdapter;
import com.solmevel.android.tsdxb.view.LoadMoreListView;
import com.solmevel.android.tsdxb.view.ProductAdapter;
import com.solmevel.android.tsdxb.view.ProductPairAdapter;
import com.solmevel.android.tsdxb.view.RefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements LoadMoreListener,
        RefreshListener {
    /**
     * Set by the first Back press in onKeyDown and cleared by resetBackPressed. A second Back
     * while it is still set opens the home screen.
     */
    boolean backPressed;
    /**
     * Index of the page on screen, used to pick from listViews, categoryPages and the category
     * maps. It is static, so other classes share it, and onCreate resets it to 0.
     */
    public static int currentPosition;
    SlidingMenu slidingMenu;
    SlidingMenu.OnClosedListener searchResetListener;
    private RelativeLayout headerLayout;
    private RelativeLayout signedPanel;
    private RelativeLayout swipeAreaLeft;
    private RelativeLayout swipeAreaCenter;
    private RelativeLayout swipeAreaRight;
    private TableLayout unsignedPanel;
    private Button userSettingsButton;
    private Button pushSettingsButton;
    private ActivityManager activityManager;
    TextView editHintText;
    private TextView exitText;
    private TextView feedbackText;
    private TextView settingsText;
    private TextView userNickText;
    private ImageView userAvatar;
    private TextView userLoginText;
    private TextView userRegisterText;
    ProgressBar progressBar;
    TextView updateText;
    LinearLayout checkUpdateButton;
    /**
     * Stays -1 only until onCreate reads the intent extra, which itself defaults to 1 when absent.
     */
    int versionCode = -1;
    String versionName = "";
    String apkName = "";
    EditText searchInput;
    ListView categoryList;
    ImageView tabIndicator;
    TextView categoryTitleText;
    private ImageView menuIcon;
    private ImageView refreshIcon;
    private ImageView tabIconTwo;
    private ImageView clearSearchIcon;
    private ImageView searchIcon;
    private Handler titleHideHandler;
    private LinearLayout searchOpenButton;
    private LayoutInflater layoutInflater;
    RelativeLayout emptyLayout;
    LinearLayout firstSetupLayout;
    EditText searchBarInput;
    RelativeLayout searchBar;
    private RelativeLayout listContainer;
    CategoryMenuAdapter categoryAdapter;
    ViewPager categoryPager;
    /**
     * Static, so it is shared by all instances and outlives the activity; onCreate empties it, so
     * it holds the latest instance's lists. Index 0 is the list built in onCreate and 1 onward come
     * from createCategoryPages, in the same order as categoryPages.
     */
    static ArrayList<BaseListView> listViews = new ArrayList<>();
    private Button menuSearchButton;
    Drawable clearIcon;
    private LinearLayout searchLayout;
    private LinearLayout clearSearchButton;
    ArrayList<View> categoryPages;
    /**
     * One third of the screen width, used as the tab indicator's width.
     */
    int pageWidth;
    Dialog exitDialog;
    /**
     * Receives message 0 two seconds after the first Back press in onKeyDown.
     */
    Handler backHandler = new MainRefreshHandler(this);
    int scrollX = 0;
    boolean pendingRefresh = false;
    AlphaAnimation fadeAnimation = new AlphaAnimation(1.0F, 0.0F);
    /**
     * refreshPage switches clearSearchButton between clearSearchListener and menuShowListener
     * depending on whether a keyword is active. onKeyDown also calls clearSearchListener directly.
     */
    private View.OnClickListener clearSearchListener = new MainClearSearchClickListener(this);
    private View.OnClickListener menuShowListener = new MainMenuHideClickListener(this);
    private View.OnClickListener searchListener = new SearchClickListener(this);
    private View.OnClickListener userPanelListener = new MainUserPanelClickListener(this);
    ResultCallback configCallback = new ConfigLoadCallback(this);
    Handler listMessageHandler = new ListMessageHandler(this);
    ResultCallback refreshCallback = new EmptySearchResultCallback(this);
    ResultCallback loadMoreCallback = new SearchResultCallback(this);

    /**
     * Ends the double-Back window, so the next Back warns again instead of opening the home
     * screen.
     */
    static void resetBackPressed(MainActivity activity) {
        activity.backPressed = false;
    }

    /**
     * The keyword is stored even when empty or null. Repeating the current keyword only adds a
     * toast; the search still re-runs. A non-empty keyword resets selectedCategoryId to 0, empties
     * every list and reloads the current page. An empty one only prompts for input.
     */
    static void performSearch(MainActivity activity, String keyword) {
        // Both branches store the keyword, and the first only adds the repeat check, which needs a
        // non-null stored keyword. Example: with 'tv' stored, a new 'tv' toasts and the search
        // re-runs; with null stored, 'tv' is simply stored.
        if ((AndroidApplication.searchKeyword != null) && !"".equals(keyword)) {
            if (AndroidApplication.searchKeyword.equals(keyword)) {
                Toast.makeText(activity.getApplicationContext(),
                        "当前已是'" + keyword + "'的搜索结果", Toast.LENGTH_SHORT).show();
            }
            AndroidApplication.searchKeyword = keyword;
        } else {
            AndroidApplication.searchKeyword = keyword;
        }
        if ((keyword != null) && !"".equals(keyword)) {
            AndroidApplication.selectedCategoryId = 0;
            // Every page is emptied because its results belong to the previous query, but only the
            // current page is reloaded. The other pages stay empty until each one is refreshed.
            activity.clearResults();
            activity.refreshPage(currentPosition);
        } else {
            // A null or empty keyword reaches here after being stored, so the next refresh sends
            // it as the q parameter.
            Toast.makeText(activity.getApplicationContext(), "请输入关键字", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * categoryId must be a decimal string, or Integer.parseInt throws NumberFormatException. The
     * search keyword is cleared first. Choosing the category already in selectedCategoryId only shows
     * a toast. Otherwise the current page reloads without clearing the other lists.
     */
    static void selectCategory(MainActivity activity, String categoryId) {
        // The keyword is cleared first, so browsing by category is no longer filtered by an
        // earlier search, even when the toast path is taken.
        AndroidApplication.searchKeyword = "";
        AndroidApplication.mainCategories.get(categoryId);
        // Example: '3' while selectedCategoryId is 3 only shows the toast; '0' while it is 5 sets
        // it to 0 and reloads.
        if (Integer.parseInt(categoryId) == AndroidApplication.selectedCategoryId) {
            Toast.makeText(activity.getApplicationContext(), "当前已是该分类", Toast.LENGTH_SHORT).show();
        } else {
            if (Integer.parseInt(categoryId) == 0) {
                AndroidApplication.selectedCategoryId = 0;
            } else {
                AndroidApplication.selectedCategoryId = Integer.parseInt(categoryId);
            }
            activity.refreshPage(currentPosition);
        }
    }

    /**
     * isLoadingMore serves as the load-more busy flag: onLoadMore sets it and skips while it is set.
     * Clearing it here lets the next load-more run. A null list is ignored.
     */
    static void removeFooter(BaseListView baseListView) {
        if ((baseListView != null) && baseListView.isLoadingMore) {
            baseListView.removeFooterView(null);
            baseListView.isLoadingMore = false;
        }
    }

    /**
     * isRefreshing serves as the refresh busy flag: refreshPage skips while it is set. The
     * refresh indicator is stopped only when the list has a header.
     */
    static void stopLoading(BaseListView baseListView) {
        if ((baseListView != null) && baseListView.isRefreshing) {
            if (baseListView.headerLayout != null) {
                baseListView.onRefreshComplete(false);
            }
            baseListView.isRefreshing = false;
        }
    }

    /**
     * Clears every list in listViews and hides each page's placeholder.
     */
    final void clearResults() {
        // Relies on categoryPages, so it must not run before onCreate builds the pages. The
        // emptyLayout field serves as a scratch reference and ends up pointing at the last page's
        // placeholder.
        for (int i = 0; i < listViews.size(); ++i) {
            // Pages whose adapter is null are not cleared, but their placeholder is still hidden.
            if (listViews.get(i).getArrayAdapter() != null) {
                listViews.get(i).getArrayAdapter().clear();
                listViews.get(i).getArrayAdapter().notifyDataSetChanged();
            }
            // The bound check keeps the static listViews from indexing past this instance's
            // categoryPages.
            if (i < categoryPages.size()) {
                emptyLayout = (RelativeLayout) categoryPages.get(i).findViewById(R.id.emptyLayout);
                emptyLayout.setVisibility(View.INVISIBLE);
            }
        }
    }



    /**
     * A missing or empty USER_SIGN_KEY counts as signed out. Otherwise the avatar URL and the
     * nickname come from preferences, with empty strings as fallbacks.
     */
    private void updateUserPanel() {
        if ("".equals(preferences
                .getString("USER_SIGN_KEY", ""))) {
            signedPanel.setVisibility(View.GONE);
            unsignedPanel.setVisibility(View.VISIBLE);
        } else {
            signedPanel.setVisibility(View.VISIBLE);
            unsignedPanel.setVisibility(View.GONE);
            imageLoader.display(preferences
                            .getString("USER_HEAD_IMG", ""), userAvatar,
                    2);
            userNickText.setText(preferences.getString(
                    "USER_NICK", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidApplication.registerActivity(this);
        Intent intent = getIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        // Each main screen starts as the first: its own lists, the first tab, all categories, no keyword.
        listViews.clear();
        currentPosition = AndroidApplication.selectedCategoryId = 0;
        AndroidApplication.searchKeyword = null;
        // versionName and apkName are null when the starting intent lacks those extras.
        versionCode = intent.getIntExtra("versionCode", 1);
        versionName = intent.getStringExtra("versionName");
        apkName = intent.getStringExtra("apkName");
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        // The update agent shows no automatic popup and checks on any network, not only Wi-Fi. The
        // listeners set below handle its results.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        // The check runs only when more than one day has passed since LAST_CHECK_VERSION_TIME. A
        // missing value reads as 0, so a first run always checks. Example: a last check 30 hours
        // ago is past DAY_IN_MILLIS and triggers update.
        if (System.currentTimeMillis() - preferences.getLong("LAST_CHECK_VERSION_TIME", 0L) > DateUtils.DAY_IN_MILLIS) {
            UmengUpdateAgent.update(this);
        }
        UmengUpdateAgent.setUpdateListener(new MainUpdateListener(this));
        UmengUpdateAgent.setDialogListener(new MainUpdateDialogListener(this));

        // Startup info request, whose reply goes to MainRequestCallback. It is sent before any
        // view is bound.
        ApiRequest apiRequest = new ApiRequest("http://api.shop-app.example:8080/");
        apiRequest.setTimeout(5);
        // The request always carries the same fixed username parameter.
        apiRequest.send("initInfo.action",
                new RequestParams().put("username", "text"), new MainRequestCallback(this));
        layoutInflater = LayoutInflater.from(this);
        slidingMenu = new SlidingMenu(this);
        // The menu slides in from the left and can be dragged open from anywhere on the content.
        // The mode test below therefore always picks shadow_left.
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidth(20);
        slidingMenu.setShadowDrawable(slidingMenu.getMode() == SlidingMenu.LEFT ? R.drawable.shadow_left
                : R.drawable.shadow_right);
        slidingMenu.j();
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
        // The menu layout is inflated without a parent and only becomes the menu at setMenu below.
        // Every menu view is looked up in it rather than in the activity layout.
        headerLayout = (RelativeLayout)layoutInflater.inflate(R.layout.search_menu, null);
        signedPanel = (RelativeLayout) headerLayout.findViewById(R.id.left_layout);
        unsignedPanel = (TableLayout) headerLayout.findViewById(R.id.right_layout);
        userNickText = (TextView) headerLayout.findViewById(R.id.header_title);
        userAvatar = (ImageView) headerLayout.findViewById(R.id.user_avatar);
        searchInput = (EditText) headerLayout.findViewById(R.id.search_edit);
        userSettingsButton = (Button) headerLayout.findViewById(R.id.left_button);
        pushSettingsButton = (Button) headerLayout.findViewById(R.id.right_button);
        editHintText = (TextView) headerLayout.findViewById(R.id.edit_hint_text);
        updateText = (TextView) headerLayout.findViewById(R.id.update_button);
        checkUpdateButton = (LinearLayout) headerLayout.findViewById(R.id.force_update_button);
        exitText = (TextView) headerLayout.findViewById(R.id.dialog_toggle_button);
        feedbackText = (TextView) headerLayout.findViewById(R.id.send_feedback_button);
        settingsText = (TextView) headerLayout.findViewById(R.id.settings_button);
        userRegisterText = (TextView) headerLayout.findViewById(R.id.user_register_button);
        userLoginText = (TextView) headerLayout.findViewById(R.id.user_login_button);
        progressBar = (ProgressBar) headerLayout.findViewById(R.id.progress_bar);

        // Needs signedPanel, unsignedPanel, userAvatar and userNickText, so it must follow the
        // lookups above.
        updateUserPanel();

        userLoginText.setOnClickListener(userPanelListener);
        userRegisterText.setOnClickListener(userPanelListener);

        // HAS_UPDATE, which defaults to false, switches the update label to the new-version text
        // with a tag icon.
        if (preferences.getBoolean("HAS_UPDATE", false)) {
            updateText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.tag_new, 0);
            updateText.setText("有新版本");
        }
        checkUpdateButton
                .setOnClickListener(new MainForceUpdateClickListener(this));
        exitText.setOnClickListener(new MainDialogToggleListener(this));
        feedbackText.setOnClickListener(new MainFeedbackClickListener(this));
        settingsText.setOnClickListener(new MainSettingClickListener(this));

        userSettingsButton.setOnClickListener(new HeaderButtonOneListener(this));
        pushSettingsButton.setOnClickListener(new MainSettingClickListener(this));
        editHintText.setText("编辑推荐栏目");
        clearIcon = searchInput.getResources().getDrawable(
                R.drawable.searchbox_btn);
        // A drawable starts with empty bounds and draws nothing, so this gives it a square of
        // clear_icon_size pixels.
        clearIcon.setBounds(
                0,
                0,
                getResources()
                        .getDimensionPixelSize(R.dimen.clear_icon_size),
                getResources()
                        .getDimensionPixelSize(R.dimen.clear_icon_size));
        searchResetListener = new MainSearchMenuOpenListener(this);
        // The same listener object is kept in searchResetListener and runs each time the menu
        // closes.
        slidingMenu.setOnClosedListener(searchResetListener);
        // Text changes, touches and the editor action on the menu's search box each go to a
        // separate listener class.
        searchInput.addTextChangedListener(new MainSearchTextWatcher(this));
        searchInput.setOnTouchListener(new MainSearchTouchListener(this));

        searchInput
                .setOnEditorActionListener(new MainSearchEditorListener(this));
        menuSearchButton = (Button) headerLayout.findViewById(R.id.headerBox);
        menuSearchButton.setOnClickListener(new MainMenuToggleClickListener(
                this));
        categoryList = (ListView) headerLayout.findViewById(R.id.result_list);

        slidingMenu.setOnOpenedListener(new MainCategoryMenuListener(this));

        categoryTitleText = (TextView) findViewById(R.id.category_title_text);
        // Takes the delayed message 0 that showCategoryTitle posts.
        titleHideHandler = new MainDispatchHandler(this);

        categoryList.setOnItemClickListener(new MainItemClickListener(this));
        slidingMenu.setMenu(headerLayout);

        searchBar = (RelativeLayout) findViewById(R.id.search_bar);
        clearSearchIcon = (ImageView) findViewById(R.id.clear_search_icon);
        searchIcon = (ImageView) findViewById(R.id.search_icon);

        searchBarInput = (EditText) searchBar.findViewById(R.id.keyword);
        // The search bar on the main layout has its own touch, submit and focus listeners,
        // separate from those of the menu's search box.
        searchBarInput.setOnTouchListener(new MainSearchClearTouchListener(this));

        searchBarInput
                .setOnEditorActionListener(new MainSearchSubmitListener(this));
        searchBarInput
                .setOnFocusChangeListener(new MainSearchFocusListener(this));
        searchLayout = (LinearLayout) findViewById(R.id.toggle_search_menu);

        searchLayout.setOnClickListener(searchListener);
        firstSetupLayout = (LinearLayout) findViewById(R.id.first_setup_banner);
        firstSetupLayout.setOnClickListener(new MainBannerHideClickListener(
                this));
        // On the first launch (the flag defaults to true) the banner shows, a default
        // SETTINGS_KEYWORD is written and the flag is cleared. commit writes synchronously, so
        // this finishes before the push settings are synced. Later launches start with the menu
        // closed.
        if (preferences.getBoolean("FIREST_SETUP_APP", true)) {
            firstSetupLayout.setVisibility(View.VISIBLE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("SETTINGS_KEYWORD", "白菜价,");
            editor.putBoolean("FIREST_SETUP_APP", false);
            editor.commit();
            GexinSdkMsgReceiver.syncPushSettings(this);
        } else {
            slidingMenu.showContent();
        }

        // Any exception while the tabs and pages are built is printed and swallowed, and onCreate
        // returns with whatever was built so far.
        try {
            listContainer = (RelativeLayout) findViewById(R.id.list_container);
            menuIcon = (ImageView) findViewById(R.id.refresh_icon);
            refreshIcon = (ImageView) findViewById(R.id.tab_icon_one);
            tabIconTwo = (ImageView) findViewById(R.id.tab_icon_two);
            refreshIcon.setOnClickListener(new MainTabClickListener(this));
            menuIcon
                    .setOnClickListener(new MainRefreshClickListener(this));

            // The display width divided by 3, so a 720-pixel display gives 240 and the indicator
            // spans one of three tab slots.
            pageWidth = getWindowManager().getDefaultDisplay().getWidth()
                    / 3;
            tabIndicator = (ImageView) findViewById(R.id.background_image);
            tabIndicator.getLayoutParams().width = pageWidth;
            swipeAreaLeft = (RelativeLayout) findViewById(R.id.left_area);
            swipeAreaCenter = (RelativeLayout) findViewById(R.id.center_area);
            swipeAreaRight = (RelativeLayout) findViewById(R.id.right_area);
            // One listener serves all three swipe areas.
            View.OnTouchListener swipeListener = new MainSwipeTouchListener(this);
            swipeAreaLeft.setOnTouchListener(swipeListener);
            swipeAreaCenter.setOnTouchListener(swipeListener);
            swipeAreaRight.setOnTouchListener(swipeListener);
            if (exitDialog == null) {
                exitDialog = new AlertDialogBuilder(this).setTitle("提示")
                        .setMessage("是否要退出惠购宝?")
                        .setPositiveButton("确定", new MainLogoutConfirmListener(this))
                        .setNegativeButton(getString(R.string.cancel),
                                new DialogDismissListener(this)).create();
            }
            // categoryPages is rebuilt for each instance, while listViews is static and was
            // emptied at the top of onCreate.
            categoryPager = (ViewPager) findViewById(R.id.category_pager);
            categoryPages = new ArrayList();
            clearSearchButton = (LinearLayout) findViewById(R.id.cancel_search_input);
            // Starts with menuShowListener because no keyword is active yet. refreshPage switches
            // it once a keyword is set.
            clearSearchButton.setOnClickListener(menuShowListener);

            RelativeLayout layout = new RelativeLayout(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // Page 0 differs from the rest: a RefreshListView with ProductAdapter, pageSize 20, id
            // 100 and tabIndex 0. Pages from createCategoryPages use id 100 + i and tabIndex
            // i.
            RefreshListView listView = new RefreshListView(this, listContainer);
            listView.setId(100);
            listView.tabIndex = 0;
            listView.setLayoutParams(params);
            listView.setPadding(5, 0, 5, 0);
            listView.setDrawSelectorOnTop(false);
            listView.setFadingEdgeLength(0);
            listView.pageSize = 20;
            listView.setDivider(getResources().getDrawable(
                    R.drawable.list_divider_gray));
            // A plain white selector and a transparent cache-colour hint, so scrolling does not
            // paint a solid background behind the rows.
            listView.setSelector(new ColorDrawable(Color.parseColor("#FFFFFF")));
            listView.setCacheColorHint(Color.parseColor("#00000000"));
            listView.setDividerHeight(1);
            // Starts with an empty list, and rows arrive later through the request callbacks.
            listView.setAdapter(new ProductAdapter(this, new ArrayList()));
            listView.setRefreshListener(this);
            listView.setLoadMoreListener(this);
            listView.scrollTo(0, 0);
            layout.addView(listView);
            // Each page stacks the empty_layout placeholder over its list; clearResults finds it
            // by R.id.emptyLayout.
            layout.addView(layoutInflater.inflate(R.layout.empty_layout, null));
            // Added to both lists together, so index i names the same page in listViews and
            // categoryPages.
            listViews.add(listView);
            categoryPages.add(layout);
            createCategoryPages();
            categoryPager.setAdapter(new MainPagerAdapter(this));
            categoryPager
                    .setOnPageChangeListener(new MainPageChangeListener(this));
            // Loads the first page. currentPosition is 0 here, so the title and the list agree.
            refreshPage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts at 1 because page 0 was built in onCreate, giving tabNames.length pages in
     * total. With fewer than two titles, only page 0 exists.
     */
    private void createCategoryPages() {
        for (int i = 1; i < AndroidApplication.tabNames.length; ++i) {
            RelativeLayout layout = new RelativeLayout(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // Later pages use LoadMoreListView with ProductPairAdapter and a page size of 10.
            LoadMoreListView listView = new LoadMoreListView(this, listContainer);
            listView.setAdapter(new ProductPairAdapter(this, new ArrayList()));
            listView.setId(100 + i);
            listView.tabIndex = i;
            listView.setLayoutParams(params);
            listView.setPadding(5, 0, 5, 0);
            listView.pageSize = 10;
            listView.setDrawSelectorOnTop(false);
            listView.setSelector(new ColorDrawable(Color.parseColor("#FFFFFF")));
            listView.setFadingEdgeLength(0);
            listView.setDivider(getResources().getDrawable(
                    R.drawable.list_divider_gray));
            listView.setCacheColorHint(Color.parseColor("#00000000"));
            listView.setDividerHeight(1);
            listView.setRefreshListener(this);
            listView.setLoadMoreListener(this);
            listView.scrollTo(0, 0);
            // This later call overrides the height of 1 set above, so these pages draw no divider
            // lines.
            listView.setDividerHeight(0);
            layout.addView(listView);
            layout.addView(layoutInflater.inflate(R.layout.empty_layout, null));
            // Appended in the same order as categoryPages, so index i matches tabIndex i and id
            // 100 + i. For example, i = 2 gives id 102 and tabIndex 2.
            listViews.add(listView);
            categoryPages.add(layout);
        }
    }

    /**
     * Stores selectedCategoryId on the list on screen. The title is looked up with
     * selectedCategoryId as a string key in the map for currentPosition. Message 0 goes to
     * titleHideHandler after 2000 ms.
     */
    final void showCategoryTitle() {
        // Example: selectedCategoryId 5 on page 1 stores 5 on listViews[1] and shows the value
        // stored under key "5" in page 1's map.
        if (currentPosition < listViews.size()) {
            listViews.get(currentPosition).categoryId = AndroidApplication.selectedCategoryId;
        }
        categoryTitleText.setText((CharSequence) AndroidApplication.getCategoryMap(currentPosition).get(
                AndroidApplication.selectedCategoryId + ""));
        categoryTitleText.setVisibility(View.VISIBLE);
        titleHideHandler.sendEmptyMessageDelayed(0, 2000L);
    }

    @Override
    public final void onRefresh(int position) {
        // Entry point for the lists' refresh listener, which delegates to refreshPage with the
        // page's position.
        refreshPage(position);
    }

    /**
     * Refreshes page position from curpage 0. It returns at once while that page's isRefreshing is
     * set, so only one refresh per page runs; stopLoading clears the flag when the network is
     * down. position must be below listViews.size(). The title uses currentPosition, not position.
     */
    public final void refreshPage(int position) {
        // The title is updated even when the busy check below skips the request.
        showCategoryTitle();
        // Example: two quick refreshes on page 1 send one request, because the second returns here
        // until the flag is cleared.
        if (listViews.get(position).isRefreshing)
            return;
        listViews.get(position).isRefreshing = true;
        // state is set to 2 and the header updated only when the value differs, which avoids a
        // redundant header update.
        if (listViews.get(position).state != 2) {
            listViews.get(position).state = 2;
            listViews.get(position).updateHeaderState();
        }
        // Jumps the list back to its first row before the new data arrives.
        listViews.get(position).setSelection(0);
        if (!ListViewUtils.isNetworkAvailable(this)) {
            stopLoading(listViews.get(position));
            Toast.makeText(this, "网络无法联通，稍后再试~", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no keyword, the clear button opens the menu. With one, the clear icon replaces the
        // search icon and the button clears the search.
        if ((AndroidApplication.searchKeyword == null) || ("".equals(AndroidApplication.searchKeyword))) {
            // With no keyword the bar's text is reset, so leftover typed text does not remain.
            searchBarInput.setText("");
            clearSearchIcon.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
            clearSearchButton.setOnClickListener(menuShowListener);
        } else {
            searchIcon.setVisibility(View.GONE);
            clearSearchIcon.setVisibility(View.VISIBLE);
            clearSearchButton.setOnClickListener(clearSearchListener);
        }
        ApiRequest apiRequest = new ApiRequest("http://api.shop-app.example:8080/");
        // Timeout 3, shorter than the 5 used for the startup info request.
        apiRequest.setTimeout(3);
        // With position 2, selectedCategoryId 5 and no keyword, this sends cid=5, q=, curpage=0,
        // cattitlebarIndex=2. q is null when a null keyword was stored.
        apiRequest.send(
                "getParityList.action",
                new RequestParams().put("cid", AndroidApplication.selectedCategoryId + "").put("q",
                        AndroidApplication.searchKeyword).put("curpage", "0").put("cattitlebarIndex", position + ""),
                new ListRefreshRetryCallback(this, position));
    }

    /**
     * Same request as a refresh but for currentPage. isLoadingMore keeps one load-more per page in
     * flight; removeFooter clears it when the network is down.
     */
    @Override
    public final void onLoadMore(int currentPage, int position) {
        if (listViews.get(position).isLoadingMore) {
            return;
        }
        // The flag is set before the network check, so the failure path must clear it, which
        // removeFooter does.
        listViews.get(position).isLoadingMore = true;
        if (!ListViewUtils.isNetworkAvailable(this)) {
            removeFooter(listViews.get(position));
            Toast.makeText(this, "网络无法联通，稍后再试~", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiRequest apiRequest = new ApiRequest("http://api.shop-app.example:8080/");
        apiRequest.setTimeout(3);
        // Example: currentPage 2 on page 1 sends curpage=2 and cattitlebarIndex=1 with the current
        // cid and q. ListPageRetryCallback receives both the position and the page number.
        apiRequest.send("getParityList.action",
                new RequestParams().put("cid", AndroidApplication.selectedCategoryId + "").put("curpage",
                        currentPage + "").put("q", AndroidApplication.searchKeyword).put("cattitlebarIndex", position + ""),
                new ListPageRetryCallback(this, position, currentPage));
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode,
                                    Intent intent) {
        // Only logs, and nothing else uses the result. Example: request 3 returning RESULT_OK logs
        // 3|-1.
        Log.i("requestcode", requestCode + "|" + responseCode);
        if (intent != null) {
            if (requestCode == 3) {
                Log.i("requestParam", intent.getStringExtra("cat_id").toString());
            }
        }
        super.onActivityResult(requestCode, responseCode, intent);
    }

    /**
     * Dialog 2 is shown by ConfigLoadCallback when initInfo answers success false.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // As a managed dialog it is created once for its id and reused by the activity. The null
        // listener makes the button simply dismiss it.
        if (id == 2) {
            return new AlertDialogBuilder(this).setTitle(getString(R.string.server_error_title))
                    .setMessage(getString(R.string.server_error_content))
                    .setNegativeButton(getString(R.string.ok), null).create();
        }
        return super.onCreateDialog(id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back first closes an open menu, then cancels an active search, then warns and starts a
        // 2 s window. A second Back inside that window opens the home screen rather than
        // finishing, so this activity stays alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (slidingMenu.isMenuShowing()) {
                slidingMenu.showContent();
            } else if (clearSearchIcon.getVisibility() == View.VISIBLE) {
                // Runs the same handler that a tap on the clear button would, which leaves the
                // active search.
                clearSearchListener.onClick(searchOpenButton);
            } else if (!backPressed) {
                backPressed = true;
                Toast.makeText(getApplicationContext(), "再按一次返回桌面",
                        Toast.LENGTH_SHORT).show();
                backHandler.sendEmptyMessageDelayed(0, 2000L);
            } else {
                // An ACTION_MAIN intent with CATEGORY_HOME brings up the home screen while this
                // activity stays in the background.
                Intent homeIntent = new Intent("android.intent.action.MAIN");
                homeIntent.addCategory("android.intent.category.HOME");
                startActivity(homeIntent);
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The Menu key toggles the sliding menu open or closed.
            if (slidingMenu.isMenuShowing()) {
                slidingMenu.showContent();
            } else {
                slidingMenu.showMenu();
            }
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
        // Back and Menu are always consumed here, and other keys go to the default handling.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Unlike onCreate, a stale check found on return calls forceUpdate, using the same one-day
        // rule on LAST_CHECK_VERSION_TIME.
        if (System.currentTimeMillis() - preferences.getLong("LAST_CHECK_VERSION_TIME", 0L) > DateUtils.DAY_IN_MILLIS) {
            UmengUpdateAgent.forceUpdate(this);
        }
        // A refresh still flagged when the activity stopped would keep refreshPage
        // returning early, so the flag is cleared and the page reloaded.
        if ((currentPosition < listViews.size()) && listViews.get(currentPosition).isRefreshing) {
            listViews.get(currentPosition).isRefreshing = false;
            refreshPage(currentPosition);
        }
        if (slidingMenu.isMenuShowing()) {
            // Rereads the login preferences, so a visible menu matches any sign-in that happened
            // while the activity was stopped.
            updateUserPanel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so each visible period is reported.
        MobclickAgent.onResume(this);
    }
}
