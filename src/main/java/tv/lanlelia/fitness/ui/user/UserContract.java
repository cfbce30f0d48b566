/*
 * Defines the contract between the user screen and its presenter. View holds the callbacks that
 * push a QR bitmap, purchase items, user data, contact text, state refreshes and focus or
 * navigation requests to the screen, while Presenter adds nothing beyond SharedReleasable.
 */
package tv.lanlelia.fitness.ui.user;

import android.graphics.Bitmap;

import com.dalsaria.lifecycle.binding.SharedReleasable;
import com.dalsaria.lifecycle.feedback.FeedbackView;

import java.util.List;

import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PurchaseInfo;

public interface UserContract {
    interface View extends FeedbackView {
        void showQrCode(Bitmap img);

        void showPurchaseItems(List<PurchaseInfo.PurchaseItem> items);

        void showUser(User user);

        void focusPurchase();

        void navigateToMain(User user);

        void showContact(String contact);

        void refreshUserState(User user);
    }

    interface Presenter extends SharedReleasable {
    }
}
