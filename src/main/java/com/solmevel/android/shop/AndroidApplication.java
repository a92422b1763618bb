/*
 * Holds process-wide static state for the shop app: lookup maps from string ids to labels for
 * shops and three category levels, the selected category and search keyword, and a list of live
 * activities. onCreate fills each map once, and only while it is still null, so the maps stay null
 * until the application has been created. getCategoryMap picks one of the category maps by level,
 * and mapCategoryId turns an id read from a secondary map into the matching key of mainCategories.
 * Activities add themselves through registerActivity, and finishAllActivities closes every one
 * still open.
 */
package com.solmevel.android.shop;

import android.app.Activity;
import android.app.Application;

import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AndroidApplication extends Application {
    public static String apkName;
    public static String appId;
    public static String pushClientId;
    public static String latestVersionName;

    public static int latestVersionCode;
    public static boolean isReady = false;

    /**
     * Three fixed tab labels; callers see them in array order.
     */
    public static String[] tabNames = new String[]{"编辑推荐", "9.9频道", "天天特价"};

    public static Map shopNames = null;
    /**
     * Keys in all these maps are decimal strings, not Integer, so an int from mapCategoryId must
     * be turned into a string before lookup.
     */
    public static Map mainCategories = null;
    public static Map subCategories1 = null;
    public static Map subCategories2 = null;

    public static int selectedCategoryId = 0;
    public static String searchKeyword = null;

    static IWXAPI shareApi;

    /**
     * Activities are added when created and removed when destroyed; finishAllActivities skips the
     * ones already finishing.
     */
    public static List activities = new ArrayList<>();

    // Translates a category id of the given secondary map into the id used by the main map
    public static int mapCategoryId(int categoryId, int level) {
        // level is the one used by getCategoryMap: 1 for subCategories1 and 2 for
        // subCategories2. Any other level returns categoryId unchanged.
        switch (level) {
            // Checked key by key, every key of subCategories1 comes out as a key of
            // mainCategories: 0 passes through unchanged and the rest are mapped, so id 3 becomes
            // 8 and id 13 becomes 18.
            case 1:
                switch (categoryId) {
                    case 3:
                        categoryId = 8;
                        break;
                    case 4:
                        categoryId = 9;
                        break;
                    case 7:
                        categoryId = 4;
                        break;
                    case 8:
                        categoryId = 7;
                        break;
                    case 9:
                        categoryId = 15;
                        break;
                    case 10:
                        categoryId = 13;
                        break;
                    case 13:
                        categoryId = 18;
                        break;
                }
                break;
            // The same holds for subCategories2, where 0 and 5 pass unchanged; 523 becomes 12 and
            // 6 becomes 16. An id missing from a case list, such as 5 at level 1, is returned as
            // given.
            case 2:
                switch (categoryId) {
                    case 3:
                        categoryId = 8;
                        break;
                    case 4:
                        categoryId = 9;
                        break;
                    case 6:
                        categoryId = 16;
                        break;
                    case 7:
                        categoryId = 4;
                        break;
                    case 8:
                        categoryId = 7;
                        break;
                    case 9:
                        categoryId = 15;
                        break;
                    case 10:
                        categoryId = 13;
                        break;
                    case 523:
                        categoryId = 12;
                        break;
                }
                break;
        }
        return categoryId;
    }

    /**
     * Level 0 and any value other than 1 or 2 fall back to mainCategories; the result is null if
     * onCreate has not run yet.
     */
    public static Map getCategoryMap(int level) {
        switch (level) {
            case 0:
                return mainCategories;
            case 1:
                return subCategories1;
            case 2:
                return subCategories2;
            default:
                return mainCategories;
        }
    }

    /**
     * Each activity in the list that is not already finishing is asked to finish; the list is not
     * cleared here, as entries are removed in BaseActivity.onDestroy.
     */
    public static void finishAllActivities() {
        for (Activity activity : (List<Activity>) activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * No duplicate check is made, so an activity registered twice stands in the list twice.
     */
    public static void registerActivity(Activity activity) {
        activities.add(activity);
    }

    @Override
    public void onCreate() {
        // Each map is built only when null, so a map already assigned before onCreate is kept as
        // it is.
        if (null == shopNames) {
            // A plain HashMap, so iterating it does not follow insertion order.
            shopNames = new HashMap();
            shopNames.put("1", "京东商城");
            shopNames.put("2", "亚马逊中国");
            shopNames.put("3", "一号店");
            shopNames.put("4", "当当");
            shopNames.put("5", "新蛋");
            shopNames.put("6", "凡客诚品");
            shopNames.put("7", "淘宝网");
            shopNames.put("8", "天猫");
            shopNames.put("9", "易迅");
            shopNames.put("10", "为为网");
            shopNames.put("11", "高鸿商城");
            shopNames.put("12", "苏宁易购");
            shopNames.put("13", "库巴");
            shopNames.put("14", "其它");
            shopNames.put("15", "美国亚马逊");
            shopNames.put("16", "唯品会");
            shopNames.put("17", "国美在线");
            shopNames.put("18", "优购网");
            shopNames.put("19", "聚美优品");
            shopNames.put("20", "酒仙网");
            shopNames.put("21", "走秀网");
            shopNames.put("22", "趣玩网");
        }
        if (null == mainCategories) {
            // LinkedHashMap keeps insertion order, so anything iterating this map sees 0 first,
            // then 5, 16, 8 and so on, not numeric order; the two secondary maps behave the same
            // way.
            mainCategories = new LinkedHashMap();
            mainCategories.put("0", "全部");
            mainCategories.put("5", "手机数码");
            mainCategories.put("16", "促销活动");
            mainCategories.put("8", "服饰鞋帽");
            mainCategories.put("4", "家用电器");
            mainCategories.put("15", "食品饮料");
            mainCategories.put("7", "家居生活");
            mainCategories.put("9", "个护化妆");
            mainCategories.put("12", "汽车用品");
            mainCategories.put("13", "孕婴童");
            mainCategories.put("18", "其他");
        }
        if (null == subCategories1) {
            subCategories1 = new LinkedHashMap();
            subCategories1.put("0", "全部");
            subCategories1.put("3", "服装鞋帽");
            subCategories1.put("7", "家用电器");
            subCategories1.put("9", "食品饮料");
            subCategories1.put("8", "家居用品");
            subCategories1.put("4", "时尚化妆");
            subCategories1.put("10", "孕婴童");
            subCategories1.put("13", "其他");
        }
        if (null == subCategories2) {
            subCategories2 = new LinkedHashMap();
            subCategories2.put("0", "全部");
            subCategories2.put("5", "手机数码");
            subCategories2.put("6", "电脑办公");
            subCategories2.put("3", "服装鞋帽");
            subCategories2.put("7", "家用电器");
            subCategories2.put("9", "食品饮料");
            subCategories2.put("8", "家居用品");
            subCategories2.put("4", "个护化妆");
            subCategories2.put("523", "汽车用户");
            subCategories2.put("10", "孕婴童");
        }
        super.onCreate();
    }
}
