/*
 * Routes clicks on the withdrawal screen. Back finishes the screen, the title opens the record
 * screen, the rules link opens UserGuideActivity with type 1, and the next button validates a
 * withdrawal. Validation runs only when DateUtils.getWeekday() returns "三"; on other days the
 * button is disabled instead. Amounts of 200 or more go to checkRealName. Smaller amounts are
 * checked against the balance text in format and then sent with submitWithdraw.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.view.View;

import com.quavarix.soutantivy.utils.DateUtils;

class WithdrawClickListener implements View.OnClickListener {

    private final WithdrawDeposit2 activity;

    WithdrawClickListener(WithdrawDeposit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Go back
            case R.id.llBackView:
                activity.finish();
                break;

            // Withdrawal record button
            case R.id.title_withdraw:
                activity.startActivity(new Intent(activity, WithdrawDepositSencond.class));
                activity.finish();
                break;

            // Confirm (next step) button
            case R.id.next_account_view:
                // Withdrawals are only handled when the weekday is Wednesday ("三")
                if (DateUtils.getWeekday().equals("三")) {
                    // format must already hold a numeric balance string, because it is parsed
                    // before any of the checks below.
                    double usermoney = Double.parseDouble(activity.format);
                    String amount = activity.withAccountEdit.getText().toString().trim();
                    if ("".equals(amount) || ".".equals(amount)) {
                        activity.toaster.show(activity, "金额需大于1元");
                        return;
                    }
                    double money = Double.parseDouble(amount);
                    // At 200 or more no balance check is made here; checkRealName decides what
                    // follows.
                    if (money >= 200) {
                        activity.checkRealName();
                        return;
                    } else {
                        // Only an exact "0.00" balance is refused here. A balance of "0" passes
                        // this check and is then refused by the balance comparison below.
                        if ("".equals(activity.format) || activity.format == null || activity.format.equals("0.00")) {
                            activity.toaster.show(activity, "余额不足");
                            return;
                        }
                        String jine = activity.withAccountEdit.getText().toString().trim();
                        // The amount is refused as text only when it is empty or exactly "0.00";
                        // both account fields must also be non-blank.
                        if ("".equals(jine) || jine == null || jine.equals("0.00") || activity.payAccountEdit.getText().toString().trim() == null || "".equals(activity.payAccountEdit.getText().toString().trim()) || activity.payeeAccountEdit.getText().toString().trim() == null || "".equals(activity.payeeAccountEdit.getText().toString().trim())) {
                            activity.toaster.show(activity, "金额需大于1元");
                            return;
                        }
                        double moneys = Double.parseDouble(jine);

                        // Worked cases: balance 150 with amount 120 submits; amount 0.5 shows the
                        // minimum-amount toast; amount 180 with balance 150 shows the
                        // insufficient-balance toast.
                        if (moneys >= 1 && usermoney >= moneys) {
                            // Submit withdrawal; the reply shows the success dialog
                            activity.submitWithdraw();

                            return;
                        } else {
                            // The shortfall is checked first, so an amount that is both below 1
                            // and above the balance shows the insufficient-balance toast. For
                            // example, amount 0.5 with balance 0.2 gives that result.
                            if (usermoney < moneys) {
                                activity.toaster.show(activity, "余额不足");
                            } else {
                                activity.toaster.show(activity, "金额需大于1元");
                            }
                        }
                    }
                } else {
                    // Disable confirm button
                    activity.nextButton.setFocusable(false);
                    activity.nextButton.setClickable(false);
                    // Clicks on other days switch the button off without any toast.
                    activity.nextButton.setBackgroundResource(R.drawable.click_solid_false);
                }
                break;
            // Withdrawal rules
            case R.id.tixian_guize:
                Intent intent = new Intent(activity, UserGuideActivity.class);
                // type is put as an int here, so a receiver must read it with the int getter
                // rather than as a String.
                intent.putExtra("type", 1);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
