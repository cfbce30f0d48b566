/*
 * Drives the user centre screen. It has four tab texts and five panels: QR login, user info,
 * purchase list, tutor keypad and about. Each tab handler first hides every panel, and focus and
 * click are handled alike, so moving focus onto a tab already loads its data through the injected
 * UserPresenter. The presenter answers through UserContract.View methods such as showUser,
 * showPurchaseItems and showQrCode. A DalsariaPalaemonFocusPaintView draws the focus frame from
 * the focus callbacks. The presenter must be injected and attached, and initViews must have filled
 * every field, before any callback runs.
 */
package tv.lanlelia.fitness.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dalsaria.palaemon.focus.FocusMoveDelegate;
import com.dalsaria.palaemon.background.FocusBackground;
import com.dalsaria.palaemon.view.DalsariaPalaemonFocusPaintView;
import com.dalsaria.palaemon.interfaces.FocusableView;
import com.dalsaria.screen.ScreenScaler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.application.MeiApplication;
import tv.lanlelia.fitness.application.configuration.glide.GlideDefaults;
import tv.lanlelia.fitness.ui.base.BaseActivity;
import tv.lanlelia.fitness.control.layout.FitLinearLayout;
import tv.lanlelia.fitness.control.layout.FitRelativeLayout;
import tv.lanlelia.fitness.control.view.FitImageView;
import tv.lanlelia.fitness.control.view.FitRecyclerView;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.provider.device.DeviceInfo;
import tv.lanlelia.fitness.provider.util.CodeUtils;
import tv.lanlelia.fitness.provider.util.ServerTime;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PurchaseInfo;
import tv.lanlelia.fitness.ui.main.MainActivity;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusConfig;
import tv.lanlelia.fitness.ui.user.payment.PaymentDialog;
import tv.lanlelia.fitness.ui.user.profile.UserProfile;
import tv.lanlelia.fitness.ui.user.purchase.PurchasePresenter;
import tv.lanlelia.fitness.ui.user.purchase.TutorPresenter;
import tv.lanlelia.fitness.util.AppResources;

public class UserActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, FocusMoveDelegate.FocusCallback,
    PurchasePresenter.OnItemClickListener, TutorPresenter.OnItemClickListener, PaymentDialog.OnPaidListener,
    UserContract.View {

    /**
     * Filled by UserActivityMembersInjector during inject(this) in onCreate, and null until that
     * call.
     */
    @Inject UserPresenter presenter;

    private FitRelativeLayout   tutorLayout;
    private FitTextView         centerText;
    private FitTextView         purchaseText;
    private FitTextView         tutorText;
    private FitTextView         aboutText;

    private FitRelativeLayout   qrCodeLayout;
    private FitImageView        qrCodeImage;

    private FitRelativeLayout   infoLayout;
    private FitImageView        avatarImage;
    private FitTextView         nicknameText;
    private FitTextView         tutorNoInfoText;
    private FitTextView         loginOutText;
    private FitLinearLayout     trainingDaysLayout;
    private FitLinearLayout     trainingCountLayout;
    private FitLinearLayout     caloriesLayout;
    private FitTextView         goPurchaseText;
    private FitTextView         expiredText;
    private FitImageView        vipImage; //是否是vip标志

    private FitRelativeLayout   purchaseLayout;
    /**
     * Serves as the adapter of the purchase list despite its type name; its item clicks arrive in
     * onItemClick(PurchaseItem), which opens a PaymentDialog.
     */
    private PurchasePresenter purchaseAdapter;
    private FitRecyclerView purchaseRecycler;
    private FitTextView     expireTimeText;

    private FitRelativeLayout   aboutLayout;
    private FitImageView        logoImage;
    private FitTextView versionText;
    private FitTextView contactText;

    /**
     * Draws the focus frame; the focus callbacks below only restyle it or move it.
     */
    private DalsariaPalaemonFocusPaintView focusPaintView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        setupComponent();
        // getActivityComponent() is called only after setupComponent() has run, and the presenter
        // is attached only once it has been injected.
        getActivityComponent().inject(this);
        presenter.attachTo(this);
        initViews();

        // open_what picks the first focused tab: 0 or a missing extra focuses the centre tab, 1
        // starts on the purchase tab, and any other value requests no focus. The 50 ms delay runs
        // the request after onCreate has returned.
        int whatOpen = getIntent().getIntExtra("open_what", 0);
        switch (whatOpen) {
            case 0:
                centerText.postDelayed(() -> centerText.requestViewFocus(), 50);
                break;
            case 1:
                // The centre tab is made unfocusable so that focus is not pulled back to it; the
                // purchase tab's focus handler makes it focusable again.
                centerText.setFocusable(false);
                purchaseText.setVisibility(View.VISIBLE);
                purchaseText.postDelayed(() -> purchaseText.requestViewFocus(), 50);
                break;
        }
    }

    @Override
    public void focusPurchase() {
        // Uses the same pattern as open_what 1: focus cannot land on the centre tab until
        // onFocusChange re-enables it, which happens once the purchase tab gains focus.
        centerText.setFocusable(false);
        purchaseText.requestViewFocus();
    }

    @Override
    public void showQrCode(Bitmap qrCode) {
        qrCodeImage.setImageBitmap(qrCode);//显示二维码
        // Called only after the code image is set, so loading the user by code follows the QR
        // display.
        presenter.loadUserWithCode();

    }

    @Override
    public void onFocusRect(View focusedView, Rect rect) {
        focusPaintView.animateFocus(null, rect, 4);
    }

    @Override
    public void onFocusBackground(View oldFocus, View newFocus, FocusBackground focusBackground, Rect rect) {
        focusPaintView.setFocusBackground(focusBackground);
        // With no earlier focus there is no start point, so the frame jumps with rect as both
        // start and end; later changes call moveFocus from where the frame currently is.
        if (oldFocus == null) {
            focusPaintView.jumpFocus(rect, rect);
        } else {
            focusPaintView.moveFocus(rect);
        }

    }

    @Override
    public void showPurchaseItems(List<PurchaseInfo.PurchaseItem> items) {
        // Replaces the adapter's whole list and rebinds every row; no diff is made.
        purchaseAdapter.setItems(items);//购买列表
        purchaseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUser(User user) {
        displayUser(user);
    }

    @Override public void onItemClick(PurchaseInfo.PurchaseItem item) {
        // Creates a new dialog for each click; when payment completes, onPaid reloads the user so
        // the expiry shown by displayUser is refreshed.
        PaymentDialog dialog = new PaymentDialog(this, item);
        dialog.setOnPaidListener(this);
        dialog.show();
    }

    @Override
    public void onPaid() {
        presenter.loadUser();
    }

    /**
     * position is the place in the tutor keypad grid built in initTutorViews. Positions 0 to 8
     * are the digits 1 to 9, 9 deletes, 10 is the digit 0 and 11 confirms.
     */
    @Override
    public void onItemClick(int position) {
        // Delete drops the last character; on an empty field it does nothing, so repeated presses
        // are harmless.
        if (position == 9) {//按下删除
            CharSequence text = tutorNoText.getText();
            if (text.length() > 0) {
                text = text.subSequence(0, text.length() - 1);
                tutorNoText.setText(text);
            }
        } else if (position == 10) {
            // Uses the same 5-digit cap as the digit keys below, so a sixth press is ignored.
            if (tutorNoText.length() < 5) {
                tutorNoText.append("" + 0);
            }
        } else if (position == 11) {//确认按钮
            // Only a full 5-digit code is sent; the info panel's tutor line is set from the typed
            // text right after bindCode is called.
            if (tutorNoText.getText().length() == 5) {
                presenter.bindCode(tutorNoText.getText().toString());//上传绑定请求
                tutorNoInfoText.setText("导师码：" + tutorNoText.getText().toString());
            } else {
                showToast("请输入5位导师码");
            }
        } else {
            if (tutorNoText.length() < 5) {//上限为5数字

                // Positions 0 to 8 become digits by adding one, for example position 4 appends
                // "5".
                tutorNoText.append(String.valueOf(position + 1));//仅输入1-9数字
            }
        }
    }

    @Override
    public void navigateToMain(User user) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override public void showContact(String contact) {
        contactText.setText(contact);
    }

    @Override
    public void refreshUserState(User user) {
        // A null user and the not-logged-in id both count as special, and a special user gets the
        // QR login panel instead of a user load.
        boolean isSpecial = (user == null || CodeUtils.isEqual(User.USER_NOT_LOGIN_USER_ID, user.getUserId()));
        if (isSpecial) {
            // 500 is scaled separately for width and height before generateQrCode, and the
            // resulting bitmap arrives in showQrCode.
            int w = ScreenScaler.getInstance().scaleWidth(500);//宽高一样
            int h = ScreenScaler.getInstance().scaleHeight(500);
            presenter.generateQrCode(w, h);
            qrCodeLayout.setVisibility(View.VISIBLE);
        } else { presenter.loadUser(); }//获取用户数据
        purchaseText.setVisibility(isSpecial ? View.GONE : View.VISIBLE);
        // isSpecial is tested first, so getTutorNo is never called on a null user. The tutor tab
        // is hidden for special users and for users who already have a tutor number: tutorNo
        // "12345" hides it and an empty one shows it.
        boolean noTutor = isSpecial || !CodeUtils.isEmpty(user.getTutorNo());
        tutorText.setVisibility(noTutor ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Clicks mirror the focus handler below: each tab hides all panels, then loads or shows
        // its own.
        switch (v.getId()) {
            case R.id.activity_user_center_tv:
                // The centre tab shows no panel here; what appears next depends on the presenter's
                // response to loadMemberInfo.
                hideAllPanels();
                presenter.loadMemberInfo();
                break;
            case R.id.activity_purchase_tv:
                hideAllPanels();
                presenter.loadPurchaseItems();//获取购买物品内容
                // The panel appears at once, and its rows fill in when showPurchaseItems is
                // called.
                purchaseLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_user_tutor_tv:
                hideAllPanels();
                tutorLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_user_about_tv:
                hideAllPanels();
                presenter.loadAboutText();
                aboutLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_user_info_login_out_tv:
                // Log-out hands control to the application's returnToMain and does not finish this
                // activity here.
                MeiApplication.instance.returnToMain(this);
                break;
            case R.id.include_user_info_go_purchase_tv:
                // Only moves focus; the purchase tab's focus handler then opens the purchase
                // panel.
                purchaseText.requestViewFocus();
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does the same work as clicking that tab, so moving focus alone switches
        // panels; losing focus only turns the text white again.
        switch (v.getId()) {
            case R.id.activity_user_center_tv:
                if (hasFocus) {
                    hideAllPanels();
                    presenter.loadMemberInfo();
                }

                ((FitTextView)v).setTextColor(hasFocus ? AppResources.getColor(R.color.theme) : Color.WHITE);
                break;
            case R.id.activity_purchase_tv:
                if (hasFocus) {
                    // Once the purchase tab holds focus, this undoes the unfocusable centre tab
                    // set by onCreate or focusPurchase.
                    centerText.setFocusable(true);
                    hideAllPanels();
                    presenter.loadPurchaseItems();
                    purchaseLayout.setVisibility(View.VISIBLE);
                }

                ((FitTextView)v).setTextColor(hasFocus ? AppResources.getColor(R.color.theme) : Color.WHITE);
                break;
            case R.id.activity_user_tutor_tv:
                if (hasFocus) {
                    hideAllPanels();
                    tutorLayout.setVisibility(View.VISIBLE);
                }

                ((FitTextView)v).setTextColor(hasFocus ? AppResources.getColor(R.color.theme) : Color.WHITE);
                break;
            case R.id.activity_user_about_tv:
                if (hasFocus) {
                    hideAllPanels();
                    presenter.loadAboutText();
                    aboutLayout.setVisibility(View.VISIBLE);
                }

                ((FitTextView)v).setTextColor(hasFocus ? AppResources.getColor(R.color.theme) : Color.WHITE);
                break;
            case R.id.layout_user_info_login_out_tv:
                // The log-out button only changes colour and switches no panel.
                loginOutText.setTextColor(hasFocus ? AppResources.getColor(R.color.theme) : Color.WHITE);
                break;
        }
    }

    @Override
    public void onGetFocusedViewPoint(View newfocus) {
        // The check runs 50 ms later because focus may have left newfocus by then. Only a view
        // that still holds focus and implements FocusableView moves the frame, and it brings its
        // own focus background.
        new Handler().postDelayed(() -> {
            if (newfocus.isFocused() && newfocus instanceof FocusableView) {
                focusPaintView.setFocusBackground(((FocusableView) newfocus).getOnFocusBgRes());
                focusPaintView.moveFocusTo(newfocus);
            }
        }, 50);
    }

    private void initViews() {
        FitRelativeLayout root = findViewById(R.id.activity_user_root);
        // Sends focus changes from the whole screen to this activity's FocusCallback methods.
        root.setOnGlobalFocusChangedListner(this);

        focusPaintView = findViewById(R.id.activity_user_focus_view);
        // The frame starts with FOCUS_NONE, the same background the four tab texts get below.
        focusPaintView.setFocusBackground(SeriesListFocusConfig.FOCUS_NONE);

        centerText = findViewById(R.id.activity_user_center_tv);
        centerText.setOnFocusChangeListener(this);
        centerText.setOnClickListener(this);
        centerText.setOnFocusBgRes(SeriesListFocusConfig.FOCUS_NONE);

        purchaseText = findViewById(R.id.activity_purchase_tv);
        purchaseText.setOnFocusChangeListener(this);
        purchaseText.setOnClickListener(this);
        purchaseText.setOnFocusBgRes(SeriesListFocusConfig.FOCUS_NONE);

        tutorText = findViewById(R.id.activity_user_tutor_tv);
        tutorText.setOnFocusChangeListener(this);
        tutorText.setOnClickListener(this);
        tutorText.setOnFocusBgRes(SeriesListFocusConfig.FOCUS_NONE);

        aboutText = findViewById(R.id.activity_user_about_tv);
        aboutText.setOnFocusChangeListener(this);
        aboutText.setOnClickListener(this);
        aboutText.setOnFocusBgRes(SeriesListFocusConfig.FOCUS_NONE);

        // These calls fill the panel fields that hideAllPanels reads, so no tab handler may run
        // before the whole sequence has finished.
        initPurchaseViews();
        initQrCodeViews();
        initUserInfoViews();
        initTutorViews();
        initAboutViews();
    }

    /**
     * Needs all five panel fields to be non-null, which holds once initViews has run.
     */
    private void hideAllPanels() {
        qrCodeLayout.setVisibility(View.GONE);
        infoLayout.setVisibility(View.GONE);
        purchaseLayout.setVisibility(View.GONE);
        tutorLayout.setVisibility(View.GONE);
        aboutLayout.setVisibility(View.GONE);
    }

    private void initQrCodeViews() {
        qrCodeLayout = findViewById(R.id.activity_user_qr_code_rl);
        qrCodeLayout.setVisibility(View.GONE);
        qrCodeImage = findViewById(R.id.activity_user_qr_code_iv);
    }

    private void initUserInfoViews() {
        infoLayout = findViewById(R.id.activity_user_info_rl);
        infoLayout.setVisibility(View.GONE);
        avatarImage = findViewById(R.id.layout_user_info_avatar_iv);
        nicknameText = findViewById(R.id.layout_user_info_nickname_tv);
        loginOutText = findViewById(R.id.layout_user_info_login_out_tv);
        loginOutText.setOnFocusChangeListener(this);
        loginOutText.setOnClickListener(this);
        vipImage = findViewById(R.id.include_user_info_vip_iv);
        trainingDaysLayout = findViewById(R.id.layout_user_info_training_days_fl);
        // Margins are set here in code; all three stat blocks share the top margin 640 and differ
        // only in left margin.
        trainingDaysLayout.setGonMarginLeft(300);
        trainingDaysLayout.setGonMarginTop(640);
        trainingCountLayout = findViewById(R.id.layout_user_info_training_count_fl);
        trainingCountLayout.setGonMarginLeft(230);
        trainingCountLayout.setGonMarginTop(640);
        caloriesLayout = findViewById(R.id.layout_user_info_training_calories_fl);
        caloriesLayout.setGonMarginLeft(230);
        caloriesLayout.setGonMarginTop(640);
        expiredText = findViewById(R.id.include_user_info_expired_tv);
        goPurchaseText = findViewById(R.id.include_user_info_go_purchase_tv);
        goPurchaseText.setOnClickListener(this);
        tutorNoInfoText = findViewById(R.id.include_user_info_tutor_no_tv);
    }

    private void initPurchaseViews() {
        purchaseLayout = findViewById(R.id.activity_user_purchase_rl);
        purchaseLayout.setVisibility(View.GONE);
        expireTimeText = findViewById(R.id.layout_purchase_expire_time_tv);
        purchaseRecycler = findViewById(R.id.include_purchase_recycler_view);
        // Builds a vertical list; the decoration below adds 40 scaled height units beneath every
        // row, the last one included.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        purchaseRecycler.setLayoutManager(layoutManager);
        purchaseAdapter = new PurchasePresenter();
        purchaseAdapter.setOnItemClickListener(this);
        purchaseRecycler.setAdapter(purchaseAdapter);
        purchaseRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = ScreenScaler.getInstance().scaleHeight(40);
            }
        });
    }

    private void displayUser(User user) {
        // The info panel replaces any open panel, and the purchase tab becomes visible because a
        // user is now shown.
        hideAllPanels();
        infoLayout.setVisibility(View.VISIBLE);
        bindUserInfo(user);
        int expiredColor = 0xFFBEBEBE;
        purchaseText.setVisibility(View.VISIBLE);
        // A missing expiry falls back to 0, which makes offset negative and selects the not-VIP
        // message.
        long expired = user.getExpired(0L);
        String expireMessage = "";
        long offset = expired - ServerTime.now();
        // 604800000 ms is 7 days. Inside that window the whole days left are shown in red together
        // with the go-purchase button: 3.5 days (302400000 ms) gives day 3 because integer
        // division truncates, and less than a day shows 0. An offset of 0 or less means not VIP.
        // Beyond 7 days the full date is shown and the button is hidden.
        if (offset > 0 && offset < 604800000) {
            long day = offset / 1000 / 60 / 60 / 24;
            expireMessage = "您的VIP会员还有" + day + "天到期!";
            goPurchaseText.setVisibility(View.VISIBLE);
            expiredColor = 0xFFFF0000;
        } else if (offset <= 0) {
            expireMessage = "您还不是VIP会员，请前往充值！";
            goPurchaseText.setVisibility(View.VISIBLE);
        } else {
            // Formats the absolute expiry instant in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            expireMessage = "您的VIP会员到期日: " + format.format(new Date(expired));
            goPurchaseText.setVisibility(View.GONE);
        }
        // The same message and colour go to both the purchase panel's expiry line and the info
        // panel's, which keeps the two in step.
        expireTimeText.setText(expireMessage);
        expireTimeText.setTextColor(expiredColor);
        expiredText.setText(expireMessage);
        expiredText.setTextColor(expiredColor);
    }

    private void bindUserInfo(User user) {
        // Glide loads the avatar asynchronously with a circle transform, and the default avatar
        // shows while it loads and on error.
        Glide.with(this).load(user.getAvatar())//加载头像
            .transform(GlideDefaults.CIRCLE_TRANSFORMATION)
            .placeholder(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default).into(avatarImage);
        nicknameText.setText(user.getName());//设置用户昵称
        // With no tutor number the nickname's top margin moves from 285 to 312 and the tutor line
        // is cleared.
        if (CodeUtils.isEmpty(user.getTutorNo())) {//无导师码，导师框移动
            nicknameText.setGonMarginTop(312);
            tutorNoInfoText.setText("");
        } else {
            nicknameText.setGonMarginTop(285);
            tutorNoInfoText.setText("导师码：" + user.getTutorNo());
        }

        int keyLength;
        // Each stat number gets the same colour, scaled size and bold span over [0, keyLength),
        // which covers only the digits; with INCLUSIVE_EXCLUSIVE, the unit appended afterwards
        // falls outside the span and keeps the default style.
        int spColor = 0xFFD6FF43;
        int spSize = ScreenScaler.getInstance().scaleHeight(60);

        ((FitTextView)trainingDaysLayout.findViewById(R.id.layout_user_info_item_title)).setText("参与训练");
        String str = String.valueOf(user.getTrainingDays());
        SpannableString sp = new SpannableString(str);
        keyLength = str.length();
        sp.setSpan(new ForegroundColorSpan(spColor), 0, keyLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(spSize), 0, keyLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, keyLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((FitTextView)trainingDaysLayout.findViewById(R.id.layout_user_info_item_content)).setText(sp);
        ((FitTextView)trainingDaysLayout.findViewById(R.id.layout_user_info_item_content)).append(" 天");

        ((FitTextView)trainingCountLayout.findViewById(R.id.layout_user_info_item_title)).setText("完成训练");
        str = String.valueOf(user.getTrainingCount());
        sp = new SpannableString(str);
        keyLength = str.length();
        sp.setSpan(new ForegroundColorSpan(spColor), 0, keyLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(spSize), 0, keyLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, keyLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((FitTextView)trainingCountLayout.findViewById(R.id.layout_user_info_item_content)).setText(sp);
        ((FitTextView)trainingCountLayout.findViewById(R.id.layout_user_info_item_content)).append(" 次");

        // A null calories value counts as 0.
        long calories = 0;
        ((FitTextView)caloriesLayout.findViewById(R.id.layout_user_info_item_title)).setText("消耗卡路里");
        Long caloriesLong = user.getCalories();
        if (caloriesLong != null) {
            calories = caloriesLong;
        }
        String unit = " 卡";
        // Values above 10000 are shown in thousands using integer division, so 25600 becomes 25
        // with the kilo unit, while exactly 10000 stays in the plain unit.
        if (calories > 10000) {
            calories /= 1000;
            unit = " 千卡";
        }
        str = String.valueOf(calories);
        sp = new SpannableString(str);
        keyLength = str.length();
        sp.setSpan(new ForegroundColorSpan(spColor), 0, keyLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(spSize), 0, keyLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, keyLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((FitTextView)caloriesLayout.findViewById(R.id.layout_user_info_item_content)).setText(sp);
        ((FitTextView)caloriesLayout.findViewById(R.id.layout_user_info_item_content)).append(unit);

        // Applies the same tutor-tab rule as refreshUserState; user is non-null here because its
        // getters have already been called.
        boolean isSpecial = CodeUtils.isEqual(User.USER_NOT_LOGIN_USER_ID, user.getUserId());
        boolean noTutor = isSpecial || !CodeUtils.isEmpty(user.getTutorNo());
        tutorText.setVisibility(noTutor ? View.GONE : View.VISIBLE);
        // The VIP badge follows user.isVip(), which is separate from the expiry check in
        // displayUser.
        vipImage.setImageResource(user.isVip() ? R.drawable.ic_vip : R.drawable.ic_not_vip);
    }

    private void initTutorViews() {
        tutorLayout = findViewById(R.id.activity_user_tutor_rl);
        tutorLayout.setVisibility(View.GONE);
        tutorNoText = findViewById(R.id.layout_tutor_no_tv);
        tutorRecycler = findViewById(R.id.layout_tutor_recycler_view);
        // 3 columns × 4 rows hold the 12 keys. The list order below must match the positions
        // decoded in onItemClick(int).
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        tutorRecycler.setLayoutManager(layoutManager);
        tutorAdapter = new TutorPresenter();
        tutorAdapter.setOnItemClickListener(this);
        tutorRecycler.setAdapter(tutorAdapter);
        List<UserProfile> items = new ArrayList<>();
        UserProfile up;
        // Positions 0 to 8 carry labels "1" to "9" with view type 0.
        for (int i = 1; i < 10; i++) {
            up = new UserProfile();
            up.setLabel("" + i);
            up.setViewType(0);
            items.add(up);
        }
        // Position 9 is an image key: view type 1 with its drawable as icon resource.
        up = new UserProfile();
        up.setViewType(1);
        up.setIconResource(R.drawable.sel_tutor_return);
        items.add(up);
        // Position 10 is the 0 key and position 11 is the confirm icon, which completes the fourth
        // row.
        up = new UserProfile();
        up.setViewType(0);
        up.setLabel("0");
        items.add(up);
        up = new UserProfile();
        up.setViewType(1);
        up.setIconResource(R.drawable.sel_tutor_confirm);
        items.add(up);
        tutorAdapter.setItems(items);
        tutorAdapter.notifyDataSetChanged();
    }

    private void initAboutViews() {
        aboutLayout = findViewById(R.id.activity_user_about_rl);
        logoImage = findViewById(R.id.include_about_logo_iv);
        logoImage.setImageResource(R.drawable.ic_launcher);
        versionText = findViewById(R.id.include_about_version_tv);
        // The version name comes from DeviceInfo and follows the label text directly.
        versionText.setText("当前版本"+DeviceInfo.getInstance().getAppVersionName());
        // Filled later by showContact.
        contactText = findViewById(R.id.include_about_contact_tv);

    }

    /**
     * Tutor keypad state, shared by initTutorViews and onItemClick(int).
     */
    private FitTextView         tutorNoText;
    private FitRecyclerView     tutorRecycler;
    private TutorPresenter tutorAdapter;
}
