/*
 * Lists the user's consumption records page by page and lets them pick which ones to invoice. Each
 * page from ExpenseListRequest is appended to expenseList, which the adapter displays. A row's
 * checkbox change calls onItemCheckChange, which rebuilds totalMoney and selectedInvoices from the
 * row flags. The select-all image sets or clears every flag and then runs the same rebuild. Moving
 * on needs a total of at least 50 and passes the selected ids to the receive-info form, while the
 * page field is shared by the first load, load-more and the failure handler.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavarix.soutantivy.adapter.ExpenseCalendarAdapter;
import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.http.request.ExpenseListRequest;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.model.ExpensecalendarModel;
import com.quavarix.soutantivy.model.InvoiceId;
import com.quavarix.soutantivy.utils.ActivityStack;
import com.quavarix.soutantivy.utils.DateUtils;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ActivityHelper;
import com.quavarix.soutantivy.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpensecalendarActivity extends Activity implements View.OnClickListener, ExpenseCalendarAdapter.ItemCheckListener,
        RequestCallback, XListView.XListViewListener {
    /**
     * 消费记录主页界面
     */
    LinearLayout backLayout;
    TextView titleText;
    TextView rightTitle;
    XListView expenseListView;
    /**
     * 获取消费记录
     */
    ExpenseListRequest expenseListRequest;
    /**
     * 用户信息
     */
    UserInfoPrefs userInfo;
    /**
     * Rows from every page are appended here and the shown code never clears it. The adapter,
     * select-all and the recompute all work on this same list.
     */
    List<ExpensecalendarModel> expenseList;
    /**
     * 添加数据
     */
    ExpenseCalendarAdapter expenseAdapter;
    ImageView selectAllImage;
    /**
     * 总金额
     */
    TextView totalMoneyText;
    TextView nextButton;
    /**
     * Rebuilt from scratch in each onItemCheckChange. It holds the id and the "￥"-prefixed amount
     * of each checked row.
     */
    List<InvoiceId> selectedInvoices;
    /**
     * 统计总金钱
     */
    double totalMoney = 0;
    /**
     * 加载页
     */
    Dialog loadingDialog;
    /**
     * 页数
     */
    int page = 1;
    /**
     * 提示
     */
    ActivityHelper toastDialog;
    String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expensecalendar_activity);
        initViews();
        loadExpenses(page);
    }

    private void initViews() {
        // 实例化 提示
        toastDialog = new ActivityHelper(this);
        // 加载圆圈
        loadingDialog = DialogUtils.createLoadingDialog(this, "");
        // 添加界面
        ActivityStack.activities.add(this);

        selectedInvoices = new ArrayList<InvoiceId>();

        selectAllImage = (ImageView) findViewById(R.id.xiaofei_status_img);

        totalMoneyText = (TextView) findViewById(R.id.tv_xiaofei_money);
        nextButton = (TextView) findViewById(R.id.next_expensecalendar_tv);

        expenseList = new ArrayList<ExpensecalendarModel>();

        userInfo = UserInfoPrefs.getInstance(this);

        // 左上角返回按钮
        backLayout = (LinearLayout) findViewById(R.id.llBackView);

        titleText = (TextView) findViewById(R.id.wallTitle);
        titleText.setText("消费记录");

        rightTitle = (TextView) findViewById(R.id.title_withdraw);
        rightTitle.setText("");

        expenseListView = (XListView) findViewById(R.id.expensecalendar_listview);
        // 下拉刷新
        expenseListView.setXListViewListener(this);
        // 禁止下拉刷新
        expenseListView.setPullRefreshEnable(false);

        expenseAdapter = new ExpenseCalendarAdapter(this, expenseList);
        expenseListView.setAdapter(expenseAdapter);
        expenseAdapter.setItemCheckListener(this);

        // 点击事件
        backLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        selectAllImage.setOnClickListener(this);

        // 是否能点击和选中
        nextButton.setClickable(false);
        nextButton.setFocusable(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回按钮
            case R.id.llBackView:
                ExpensecalendarActivity.this.finish();
                break;
            // 选中按钮
            case R.id.xiaofei_status_img:
                // The tag is compared as text. "0", or the int 0 set below (whose toString is
                // "0"), means select everything now. Any other tag, such as the int 1, means clear
                // everything.
                if (v.getTag().toString().equals("0")) {
                    totalMoney = 0;
                    String allMoney = "";
                    for (int i = 0; i < expenseList.size(); i++) {
                        expenseList.get(i).setFlag(true);
                        // Amounts are stored as "￥" followed by the number, so substring(1) drops
                        // the sign. For example, "￥120.5" adds 120.5 to the total.
                        allMoney = expenseList.get(i).getMoney().substring(1, expenseList.get(i).getMoney().length());
                        totalMoney = totalMoney + Double.parseDouble(allMoney);
                    }
                    selectAllImage.setImageResource(R.drawable.checked);
                    nextButton.setClickable(true);
                    nextButton.setFocusable(true);
                    nextButton.setBackgroundResource(R.drawable.click_solid_true);
                    v.setTag(1);
                } else {
                    for (int i = 0; i < expenseList.size(); i++) {
                        totalMoney = 0;
                        expenseList.get(i).setFlag(false);
                    }
                    selectAllImage.setImageResource(R.drawable.unchecked);
                    nextButton.setClickable(false);
                    nextButton.setFocusable(false);
                    nextButton.setBackgroundResource(R.drawable.click_solid_false);
                    v.setTag(0);
                }
                // Running the shared recompute brings selectedInvoices, the select-all tag and the
                // button into line with the new flags. It also sets totalMoney again from the same
                // rows.
                onItemCheckChange(expenseList);
                totalMoneyText.setText(totalMoney + "");
                expenseAdapter.refreshList(expenseList);
                break;
            // 下一步
            case R.id.next_expensecalendar_tv:
                if (!TextUtils.isEmpty(totalMoney + "")) {
                    // The total must be at least 50. Rows of 30 and 25 give 55 and move on, while
                    // 30 alone shows the minimum message. After starting the form, this screen
                    // finishes.
                    if (totalMoney >= 50) {
                        Intent intentDebitNoteActivity = new Intent(ExpensecalendarActivity.this, FillinthereceiveinfoActivity.class);
                        intentDebitNoteActivity.putExtra("list_id", (Serializable) selectedInvoices);
                        startActivity(intentDebitNoteActivity);
                        finish();
                    } else if (totalMoney < 50) {
                        toastDialog.show(this, "发票额度不得低于50元");
                    }
                }
            default:
                break;
        }

    }

    /**
     * 选中监听事件 ItemCheckListener
     */
    @Override
    public void onItemCheckChange(List<ExpensecalendarModel> expenseModels) {
        // 判断选中个数
        Log.e("jdoe", "onItemCheckChange");
        // Everything is rebuilt from the flags rather than adjusted, so calling this twice in a
        // row gives the same result.
        totalMoney = 0;
        int checkedCount = 0;
        selectedInvoices.clear();
        String allMoney = "";
        for (int i = 0; i < expenseModels.size(); i++) {
            if (expenseModels.get(i).isFlag()) {
                allMoney = expenseModels.get(i).getMoney().substring(1, expenseModels.get(i).getMoney().length());
                totalMoney = totalMoney + Double.parseDouble(allMoney);
                checkedCount++;
                InvoiceId data = new InvoiceId(expenseModels.get(i).getId(), expenseModels.get(i).getMoney());
                selectedInvoices.add(data);
            }
        }
        totalMoneyText.setText(totalMoney + "");
        // 对全选按钮进行处理
        if (checkedCount == expenseModels.size()) {
            selectAllImage.setTag(1);
            selectAllImage.setImageResource(R.drawable.checked);
        } else if (checkedCount > 0) {
            selectAllImage.setTag(0);
            selectAllImage.setImageResource(R.drawable.unchecked);
        }
        // 根据选中的数量显示Button状态。
        if (checkedCount > 0) {
            nextButton.setClickable(true);
            nextButton.setFocusable(true);
            nextButton.setBackgroundResource(R.drawable.click_solid_true);
        } else {
            nextButton.setBackgroundResource(R.drawable.click_solid_false);
            nextButton.setClickable(false);
            nextButton.setFocusable(false);
        }
    }

    /**
     * 访问网络
     */
    private void loadExpenses(int page) {
        // The loading dialog is shown for every page and cancelled in either callback.
        loadingDialog.show();
        expenseListRequest = new ExpenseListRequest("H5wallet/auth_consumption_list", this, RequestCode.Expensecalendar, this);
        expenseListRequest.setPage(page);
        expenseListRequest.execute();
    }

    @Override
    public void onRequestSuccess(String result, RequestCode requestCode) {
        if (RequestCode.Expensecalendar.equals(requestCode)) {
            // 取消加载页
            loadingDialog.cancel();
            handleExpenseList(result);
        }

    }

    @Override
    public void onRequestFailure(String error, RequestCode requestCode) {
        if (RequestCode.Expensecalendar.equals(requestCode)) {
            // 取消加载页
            loadingDialog.cancel();
            // Only pages after the first are stepped back, which matches the increment in
            // onLoadMore.
            if (page > 1) {
                page--;
            }
        }
    }

    /**
     * 数据处理
     */
    private void handleExpenseList(String result) {
        try {
            JSONObject all = new JSONObject(result);
            JSONArray data = all.optJSONArray("data");
            // Each record becomes an unchecked row. Its amount gets a "￥" prefix, create_time is
            // parsed as a long and formatted by DateUtils, and "单" is appended to the order count.
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                String id = object.optString("id");
                money = object.optString("money");
                String createTime = object.optString("create_time");
                String orderNum = object.optString("order_num");
                ExpensecalendarModel expenseModel = new ExpensecalendarModel("￥" + money, DateUtils.formatDate(Long.parseLong(createTime)),
                        orderNum + "单", "购买抢客权", id, false);
                expenseList.add(expenseModel);
            }
            // XListView 数据一页有10条数据 小于10就不载入更多了
            if (data.length() == 10) {
                expenseListView.setPullLoadEnable(true);
            } else {
                expenseListView.setPullLoadEnable(false);
            }
            // The adapter receives the whole accumulated list after each page, not just the new
            // rows.
            expenseAdapter.setList(expenseList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 下拉 刷新
     */
    @Override
    public void onRefresh() {

    }

    /**
     * 上拉 加载更多
     */
    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent; onRequestFailure steps it back so a
        // failed page is asked for again.
        page++;
        loadExpenses(page);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }
}
