/*
 * Robolectric tests of the main screen's product lists. The screen has one list per pager tab; tab
 * 0 shows one product per row and other tabs pair products two to a row. Tabs are switched by the
 * pager, by tap areas or by swipes, and each tab loads its first page when shown. Further pages
 * load when the list is scrolled to its end, and pull-to-refresh reloads at most every ten
 * seconds. Search from the bar or the menu, and a category picked in the menu, both reload the
 * current tab. MainActivity.currentPosition, AndroidApplication.searchKeyword and
 * selectedCategoryId are static state shared across these steps.
 */
package com.solmevel.android.shop;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solmevel.android.tsdxb.model.PostInfo;
import com.solmevel.android.tsdxb.view.BaseListView;
import com.solmevel.android.tsdxb.view.CategoryMenuAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The product lists of the main screen, their tabs, paging, search and categories. */
public class MainScreenTest extends MainTestBase {
    /**
     * These are the four titles of tab 0's first page, in order; whole-list comparisons tell a
     * full reload apart from a filtered result.
     */
    private static final List<String> TAB0 = asList("小米2S 16G 智能手机", "海尔 60升 电热水器", "蓝月亮 深层洁净洗衣液 3kg",
            "双USB 车载充电器");

    /**
     * Selecting the page starts its load; waiting for the item count makes sure the tab is filled
     * before the test goes on.
     */
    private static void showTab(MainActivity main, int tab, int items) {
        main.categoryPager.setCurrentItem(tab, true);
        waitForItems(tab, items);
    }

    /** Flings the list from its top to its last row and lets it come to rest. */
    private static void scrollToEnd(BaseListView list) {
        int lastRow = list.getArrayAdapter().getCount();
        // Starting from the top makes the scroll a real movement down to the bottom, which is what
        // asks for the next page.
        list.setSelection(0);
        waitFor(() -> list.getFirstVisiblePosition() == 0);
        list.smoothScrollToPosition(lastRow);
        waitFor(() -> list.getLastVisiblePosition() >= lastRow);
        // Half a second of idling lets the scroll come to rest and its callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static int labelColor(MainActivity main, String categoryId) {
        CategoryMenuAdapter menu = main.categoryAdapter;
        // This inflates a fresh row for the category, so the colour reflects the adapter's current
        // selection rather than a row already on screen.
        View row = menu.getView(menu.getPosition(categoryId), null, main.categoryList);
        return ((TextView) row.findViewById(R.id.item_title)).getCurrentTextColor();
    }

    private static void pickCategory(MainActivity main, String categoryId) {
        main.findViewById(R.id.refresh_icon).performClick();
        // The wait requires menuType to equal currentPosition, so the id is looked up in the
        // current tab's category list and not in another tab's.
        waitFor(() -> main.categoryAdapter != null && main.categoryAdapter.menuType == MainActivity.currentPosition
                && main.categoryAdapter.getPosition(categoryId) >= 0);
        main.categoryList.performItemClick(null, main.categoryAdapter.getPosition(categoryId), 0);
        // A pick closes the menu at once.
        assertFalse(main.slidingMenu.isMenuShowing());
    }

    @Test
    public void tabZeroShowsOneProductARowOtherTabsTwo() {
        MainActivity main = startMain();
        assertEquals(TAB0, titles(0));
        assertEquals(4, list(0).getArrayAdapter().getCount());
        String shown = texts(list(0));
        // A row's text runs title with price, then counters, then a number, then the shop name,
        // each on its own line.
        assertTrue(shown, shown.contains("小米2S 16G 智能手机 1699元包邮\n35 | 2\n12\n京东商城"));

        showTab(main, 2, 3);
        assertEquals(asList("罗技 无线鼠标", "轻便跑步鞋", "车载空气净化器"), titles(2));
        // Three products pair into two rows: one full row and one single.
        assertEquals(2, list(2).getArrayAdapter().getCount());
        waitFor(() -> texts(list(2)).contains("罗技 无线鼠标\n¥ 59\n19\n亚马逊中国"));
    }

    @Test
    public void tabAreasAndSwipeSwitchTabAndLoadIt() {
        MainActivity main = startMain();
        // The tap is at 1.5 page widths in the centre area and picks tab 1, the whole part of 1.5;
        // scrollX then becomes one page width.
        touch(main.findViewById(R.id.center_area), MotionEvent.ACTION_DOWN, 1.5f * main.pageWidth, 10);
        assertEquals(1, main.categoryPager.getCurrentItem());
        assertEquals(1, MainActivity.currentPosition);
        assertEquals(main.pageWidth, main.scrollX);
        // The category title shows while the tab loads and is hidden once it has loaded.
        assertEquals(View.VISIBLE, main.categoryTitleText.getVisibility());
        assertEquals("全部", main.categoryTitleText.getText().toString());
        waitForItems(1, 10);
        waitFor(() -> main.categoryTitleText.getVisibility() == View.GONE);

        // A swipe to the left shows the next tab.
        View pager = main.categoryPager;
        float y = pager.getHeight() / 2f;
        // x falls from 250 to 60 across the moves, a leftward drag of 190 px, which the pager
        // takes as a swipe to the next tab.
        press(pager, new float[]{250, 230, 180, 130, 80}, new float[]{y, y, y, y, y});
        touch(pager, MotionEvent.ACTION_UP, 60, y);
        assertEquals(2, MainActivity.currentPosition);
        assertEquals(2 * main.pageWidth, main.scrollX);
        waitForItems(2, 3);
        // Tab 0 keeps its four items while other tabs load.
        assertEquals(4, titles(0).size());
    }

    @Test
    public void pullToRefreshReloadsAtMostEveryTenSeconds() {
        startMain();
        BaseListView list = list(0);
        list.setSelection(0);
        waitFor(() -> list.getFirstVisiblePosition() == 0);
        float[] x = {100, 100, 100};
        // The drag goes down half the header height, then the full header plus 30 px, far enough
        // that the tip switches to the release text.
        float[] path = {10, 10 + list.headerHeight / 2f, 10 + list.headerHeight + 30};
        // Just after a load the pull only folds the header back.
        press(list, x, path);
        touch(list, MotionEvent.ACTION_UP, 100, path[2]);
        // A load just happened at start, so under the ten-second rule the release only folds the
        // header back.
        assertFalse(list.isRefreshing);
        assertEquals("下拉可以刷新", list.tipView.getText().toString());

        // This moves the last refresh 11 s into the past, beyond the 10 s limit; lastRefresh keeps
        // that value so the check below can see the reload stamped a newer time.
        long lastRefresh = list.lastRefreshTime -= 11000;
        list.setSelection(0);
        waitFor(() -> list.getFirstVisiblePosition() == 0);
        press(list, x, path);
        assertEquals("松开可以刷新", list.tipView.getText().toString());
        touch(list, MotionEvent.ACTION_UP, 100, path[2]);
        assertEquals("正在刷新...", list.tipView.getText().toString());
        assertTrue(list.isRefreshing);
        waitForTitles(0, TAB0);
        assertEquals("下拉可以刷新", list.tipView.getText().toString());
        assertTrue(list.lastRefreshTime > lastRefresh);
    }

    @Test
    public void loadMoreAddsNextPageAndStopsAtPageCount() {
        MainActivity main = startMain();
        showTab(main, 1, 10);
        BaseListView list = list(1);
        // totalCount is 11 while 10 items are loaded, so one more page exists.
        assertEquals(11, list.totalCount);
        scrollToEnd(list);
        waitForItems(1, 11);
        assertEquals("创意钥匙扣", titles(1).get(10));
        // 11 items paired make 6 rows: 5 full rows and one single.
        assertEquals(6, list.getArrayAdapter().getCount());
        // The loading footer was put up for the page and is gone again.
        assertNotNull(list.footerView);
        // footerView stays allocated but is removed from the list once the page has loaded.
        assertEquals(0, list.getFooterViewsCount());

        // All of pageCount is loaded: the bottom asks for nothing more.
        scrollToEnd(list);
        waitFor(() -> true);
        // With 11 of 11 loaded, reaching the bottom starts no load and adds no footer.
        assertFalse(list.isLoadingMore);
        assertEquals(0, list.getFooterViewsCount());
        assertEquals(11, titles(1).size());
    }

    @Test
    public void searchFromBarButtonAndMenuField() {
        MainActivity main = startMain();
        search(main, "小米");
        waitForTitles(0, asList("小米2S 16G 智能手机"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.clear_search_icon).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.search_icon).getVisibility());

        main.searchBarInput.setText("海尔");
        main.findViewById(R.id.toggle_search_menu).performClick();
        waitForTitles(0, asList("海尔 60升 电热水器"));

        // The menu's own field: its search key, then its button; each closes the menu first.
        main.findViewById(R.id.refresh_icon).performClick();
        main.searchInput.setText("蓝月亮");
        // IME_ACTION_SEARCH stands for the keyboard's search key.
        main.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(main.slidingMenu.isMenuShowing());
        waitForTitles(0, asList("蓝月亮 深层洁净洗衣液 3kg"));
        main.findViewById(R.id.refresh_icon).performClick();
        main.searchInput.setText("充电器");
        main.findViewById(R.id.headerBox).performClick();
        assertFalse(main.slidingMenu.isMenuShowing());
        waitForTitles(0, asList("双USB 车载充电器"));
        // The last keyword stays in the static AndroidApplication.searchKeyword.
        assertEquals("充电器", AndroidApplication.searchKeyword);
    }

    @Test
    public void clearingTheSearchShowsTheWholeTabAgain() {
        MainActivity main = startMain();
        search(main, "小米");
        waitForTitles(0, asList("小米2S 16G 智能手机"));
        main.findViewById(R.id.cancel_search_input).performClick();
        waitForTitles(0, TAB0);
        assertEquals("", main.searchBarInput.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.clear_search_icon).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.search_icon).getVisibility());

        // Back during a search clears it too, without the leave warning.
        search(main, "海尔");
        waitForTitles(0, asList("海尔 60升 电热水器"));
        back(main);
        waitForTitles(0, TAB0);
        // backPressed is still false: this Back was spent on clearing the search, so the next Back
        // will only warn.
        assertFalse(main.backPressed);
    }

    @Test
    public void categoryPickedFromMenuFiltersTheTab() {
        MainActivity main = startMain();
        main.findViewById(R.id.refresh_icon).performClick();
        // The wait ensures the menu lists every main category before colours are read.
        waitFor(() -> main.categoryList.getCount() == AndroidApplication.mainCategories.size());
        assertEquals("编辑推荐栏目", main.editHintText.getText().toString());
        // #5280a4 marks the selected category and #545454 the others; category 0 is selected when
        // nothing has been picked.
        assertEquals(Color.parseColor("#5280a4"), labelColor(main, "0"));
        assertEquals(Color.parseColor("#545454"), labelColor(main, "5"));
        back(main);

        pickCategory(main, "5");
        waitForTitles(0, asList("小米2S 16G 智能手机"));
        assertEquals("手机数码", main.categoryTitleText.getText().toString());
        main.findViewById(R.id.refresh_icon).performClick();
        assertEquals(Color.parseColor("#5280a4"), labelColor(main, "5"));
        back(main);

        // Tab 1 keeps its own category and lists its own menu.
        showTab(main, 1, 10);
        pickCategory(main, "13");
        assertEquals("9.9频道栏目", main.editHintText.getText().toString());
        // Tab 1's menu lists subCategories1 rather than the main categories.
        assertEquals(AndroidApplication.subCategories1.size(), main.categoryList.getCount());
        waitForTitles(1, asList("懒人手机支架", "创意钥匙扣"));
        main.categoryPager.setCurrentItem(0, true);
        // Tab 0 still holds category 5 after tab 1 picked 13, so each tab keeps its own choice.
        assertEquals(5, AndroidApplication.selectedCategoryId);
    }

    @Test
    public void productRowOpensDetails() {
        MainActivity main = startMain();
        waitFor(() -> text(list(0), R.id.title) != null);
        text(list(0), R.id.title).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // A title click starts details for a result, with request code 3 and from_id 2.
        assertEquals(3, started.requestCode);
        assertEquals(2, started.intent.getIntExtra("from_id", 0));
        assertEquals(TAB0.get(0), ((PostInfo) started.intent.getSerializableExtra("productBean")).getTitle());
        // DetailsActivity is built from the captured intent, as the system would build it.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, started.intent).setup().get();
        waitFor(() -> texts(details.getWindow().getDecorView()).contains(TAB0.get(0)));

        // The thumbnail opens the same product, without asking for a result.
        View row = (View) text(list(0), R.id.title).getParent();
        row.findViewById(R.id.thum).performClick();
        started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DetailsActivity.class.getName(), started.intent.getComponent().getClassName());
        // A requestCode of -1 means a plain startActivity, with no result expected.
        assertEquals(-1, started.requestCode);
        assertEquals(TAB0.get(0), ((PostInfo) started.intent.getSerializableExtra("productBean")).getTitle());
    }

    @Test
    public void buyLinkOpensFromRowAndCard() {
        MainActivity main = startMain();
        waitFor(() -> text(list(0), R.id.shopName) != null);
        assertEquals("京东商城", text(list(0), R.id.shopName).getText().toString());
        text(list(0), R.id.shopName).performClick();
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        // The buy link is the product's link with ?site=16 appended.
        assertEquals("http://www.shop.example/buy/1001?site=16", opened[0].getDataString());
        // The buy click is recorded as the ToBuy event, observed through the MobclickAgent log
        // tag.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onEvent ToBuy")));

        showTab(main, 1, 10);
        waitFor(() -> text(list(1), R.id.leftTitle) != null);
        TextView card = text(list(1), R.id.leftTitle);
        String link = null;
        // The first 10 products are scanned for the title the card shows; the last match found
        // sets the expected link.
        for (int i = 0; i < 10; i++) {
            PostInfo product = (PostInfo) list(1).getArrayAdapter().getItem(i);
            link = product.getTitle().equals(card.getText().toString()) ? product.getLink() : link;
        }
        ((View) card.getParent()).performClick();
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        // The card uses the same link rule as the row: the product's link plus ?site=16.
        assertEquals(link + "?site=16", buy.getDataString());
    }

    @Test
    public void emptyResultShowsPlaceholder() {
        MainActivity main = startMain();
        // The placeholder belongs to tab 0's page, not to the list itself.
        View placeholder = main.categoryPages.get(0).findViewById(R.id.emptyLayout);
        search(main, "没有的东西");
        waitFor(() -> !list(0).isRefreshing);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals("没有搜索到关于 没有的东西 的结果。",
                ((TextView) placeholder.findViewById(R.id.emptyHint)).getText().toString());
        assertEquals(0, titles(0).size());

        search(main, "小米");
        waitForTitles(0, asList("小米2S 16G 智能手机"));
        // Once results return, the placeholder becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, placeholder.getVisibility());
    }

    @Test
    public void emptyKeywordSameKeywordAndSameCategoryToast() {
        MainActivity main = startMain();
        search(main, "");
        // An empty keyword only shows a toast and starts no refresh, so tab 0 keeps its four
        // titles.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertFalse(list(0).isRefreshing);
        assertEquals(TAB0, titles(0));

        search(main, "小米");
        waitForTitles(0, asList("小米2S 16G 智能手机"));
        main.findViewById(R.id.toggle_search_menu).performClick();
        // Repeating the current keyword shows a toast, and the results are left as they were.
        assertEquals("当前已是'小米'的搜索结果", ShadowToast.getTextOfLatestToast());
        waitForTitles(0, asList("小米2S 16G 智能手机"));

        // Picking the category on show only says so (a pick clears the keyword first).
        pickCategory(main, "0");
        // The toast comes after the pick has been handled, hence the wait.
        waitFor(() -> "当前已是该分类".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(list(0).isRefreshing);
    }
}
