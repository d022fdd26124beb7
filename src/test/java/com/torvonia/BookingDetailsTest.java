/*
 * Drives a customer's and a driver's booking screens and checks both what each screen shows and
 * what server.booking(id) holds afterwards. Tapping a row in the bookings list opens
 * CurrentBookingDetails in a mode chosen by that booking's state. From there a customer views and
 * accepts quotes, sees the driver's profile and position, and completes a delivery, which leads to
 * rating. Ratings are also sent from NotificationDialog, started on its own from an intent. The
 * private helpers look views up in whichever fragment the main container holds now, so they follow
 * each navigation.
 */
package com.torvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvonia.activity.MainActivity;
import com.torvonia.activity.NotificationDialog;
import com.torvonia.dto.BookingDTO;
import com.torvonia.dto.DetailsDTO;
import com.torvonia.fragments.CurrentBookingDetails;
import com.torvonia.fragments.RateFragment;
import com.torvonia.fragments.TrackFragment;
import com.torvonia.fragments.ViewQuotes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My bookings, the booking details in their three modes, quotes, the driver, tracking and rating. */
public class BookingDetailsTest extends AppTestBase {

    /**
     * Looked up afresh on each call, since current() changes with every navigation.
     */
    private View view(int id) {
        return current().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void tapRow(int position) {
        // The first wait lets the list's own load finish; scrolling and then idling lays the row
        // out, without which findViewHolderForAdapterPosition returns null.
        waitForCall();
        RecyclerView bookings = (RecyclerView) view(R.id.rv_booking);
        bookings.scrollToPosition(position);
        idle();
        bookings.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitForCall();
    }

    private CurrentBookingDetails showDetails(Bundle bundle) {
        CurrentBookingDetails details = new CurrentBookingDetails();
        details.setArguments(bundle);
        return show(details);
    }

    /**
     * Sets the stars, submits with the screen's btn_delivery, then waits for the answer.
     */
    private void rate(float stars) {
        ((RatingBar) view(R.id.rb_driver)).setRating(stars);
        view(R.id.btn_delivery).performClick();
        waitForCall();
    }

    @Test
    public void myBookingsOpenEachBookingInTheModeOfItsState() throws Exception {
        logInCustomer();
        startMain();
        tapRow(0);
        assertTrue(current() instanceof CurrentBookingDetails);
        assertEquals("View Quotes", ((Button) view(R.id.btn_delivery)).getText().toString());
        assertEquals(View.GONE, view(R.id.ll_profile).getVisibility());

        activity.onBackPressed();
        idle();
        tapRow(1);
        assertEquals("Bob Driver", text(R.id.tv_user_name));
        assertEquals("(150)", text(R.id.tv_offer));
        assertEquals(View.GONE, view(R.id.btn_delivery).getVisibility());

        activity.onBackPressed();
        idle();
        tapRow(2);
        assertEquals(View.GONE, view(R.id.ll_track).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tv_rate).getVisibility());
        assertFalse(view(R.id.et_review_delivery).isEnabled());
    }

    @Test
    public void completedBookingShowsTheRateLinkOnlyForAZeroRating() throws Exception {
        logInCustomer();
        startMain();
        // The expected values show the link keyed to the text "0.0": "0.00", though also zero,
        // hides it just as "4" does.
        String[] ratings = {"0.0", "4", "0.00"};
        int[] rateLink = {View.VISIBLE, View.GONE, View.GONE};
        for (int i = 0; i < ratings.length; i++) {
            // Gson builds the booking from these JSON keys; it goes in as the "details" parcel
            // beside the "completed" flag, and each round shows a new fragment.
            BookingDTO.Data data = new Gson().fromJson("{\"booking_id\":\"9\",\"driverrating\":\"" + ratings[i]
                    + "\",\"assembly_cargo\":\"yes\",\"fragile\":\"no\",\"reviewdelivery\":\"Fine\"}", BookingDTO.Data.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("details", data);
            bundle.putString("completed", "completed");
            showDetails(bundle);
            assertEquals(rateLink[i], view(R.id.tv_rate).getVisibility());
            assertEquals(View.VISIBLE, view(R.id.ll_rate).getVisibility());
            assertEquals(View.GONE, view(R.id.ratingBar).getVisibility());
        }
    }

    @Test
    public void acceptingAQuoteMakesTheBookingInProgressAndOpensIt() throws Exception {
        logInCustomer();
        startMain();
        tapRow(0);
        view(R.id.btn_delivery).performClick();
        waitForCall();
        assertTrue(current() instanceof ViewQuotes);
        RecyclerView quotes = (RecyclerView) view(R.id.rv_booking);
        // Booking 101 has two quotes; the second one's tv_cancel is the control that accepts it,
        // as the server state below shows.
        assertEquals(2, quotes.getAdapter().getItemCount());
        quotes.scrollToPosition(1);
        idle();
        quotes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_cancel).performClick();
        waitForCall();
        // Accepting sets status "1" and stores the quoting driver, id "3", on the booking.
        assertEquals("1", server.booking("101").get("status").getAsString());
        assertEquals("3", server.booking("101").get("driver_id").getAsString());

        clickOk();
        waitForCall();
        assertTrue(current() instanceof CurrentBookingDetails);
        assertEquals("Dan Mover", text(R.id.tv_user_name));
    }

    @Test
    public void quotesShowNoRecordWhenThereAreNone() throws Exception {
        logInCustomer();
        startMain();
        // The mock is set up after startMain, so only the quotes request reaches it; an empty data
        // array is the no-quotes case.
        useMockServer("{\"response\":\"true\",\"message\":\"\",\"data\":[]}");
        ViewQuotes viewQuotes = new ViewQuotes();
        viewQuotes.setArguments(args("booking_id", "101"));
        show(viewQuotes);
        assertEquals(View.VISIBLE, view(R.id.tv_no_record).getVisibility());
        // The booking id is sent as a form field in the request body.
        assertTrue(mockServer.takeRequest().getBody().readUtf8().contains("booking_id=101"));
    }

    @Test
    public void driverProfileDialogIsFilledFromTheServer() throws Exception {
        logInCustomer();
        startMain();
        showDetails(args("booking_id", "102"));
        view(R.id.iv_profile).performClick();
        waitForCall();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Bob Driver", ((TextView) dialog.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("7700900456", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("TR-4521", ((TextView) dialog.findViewById(R.id.tv_plate_no)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    @Config(shadows = GeocoderShadow.class)
    public void trackingShowsTheDriversLastPositionAsAnAddress() throws Exception {
        logInCustomer();
        startMain();
        tapRow(0);
        // On booking 101 the track button hands the booking to the next fragment as its
        // "detailsDriver" argument.
        view(R.id.btn_track).performClick();
        waitForCall();
        assertEquals("101", ((DetailsDTO.Data) current().getArguments().getParcelable("detailsDriver")).getBookingId());
        showDetails(args("booking_id", "102"));
        view(R.id.btn_track).performClick();
        waitForCall();
        assertTrue(current() instanceof TrackFragment);
        assertEquals("Bob Driver", text(R.id.tv_user_name));
        assertEquals("51.5007,-0.1246 London", text(R.id.tv_address));
    }

    @Test
    public void completingADeliveryLeadsToRatingThatDriverForThatBooking() throws Exception {
        logInCustomer();
        startMain();
        CurrentBookingDetails details = showDetails(args("booking_id", "102"));
        // The completion call is made directly rather than through a button; booking 102 then has
        // status "2".
        details.callDeliveryCompletedApi();
        waitForCall();
        assertEquals("2", server.booking("102").get("status").getAsString());
        clickOk();
        // OK on the success alert opens RateFragment for the same driver, and rating there writes
        // driverrating.
        assertTrue(current() instanceof RateFragment);
        assertEquals("Bob Driver", text(R.id.tv_user_name));

        rate(4);
        assertEquals("4", server.booking("102").get("driverrating").getAsString());
    }

    @Test
    public void driverRatesTheCustomerOfACompletedBooking() throws Exception {
        logInDriver();
        startMain();
        // For the driver, row 1 is booking 103, whose customer is rated through the rate link.
        tapRow(1);
        view(R.id.tv_rate).performClick();
        idle();
        assertEquals("Alice Carter", text(R.id.tv_user_name));

        // A zero rating is refused with an alert and leaves userrating at "0"; the alert must be
        // closed before the next try.
        rate(0);
        assertEquals("Please give rating to user.", dialogMessage());
        assertEquals("0", server.booking("103").get("userrating").getAsString());
        clickOk();
        rate(5);
        assertEquals("5", server.booking("103").get("userrating").getAsString());

        // NotificationDialog with an empty "rating" extra also rates; with a driver logged in it
        // writes userrating, while the customer test below sees it write driverrating.
        NotificationDialog dialog = Robolectric.buildActivity(NotificationDialog.class, new Intent().putExtra("rating", "")
                .putExtra("notification_id", "1").putExtra("order_id", "103").putExtra("type", "Info")).setup().get();
        ((RatingBar) dialog.findViewById(R.id.rb_driver)).setRating(3);
        dialog.findViewById(R.id.btn_delivery).performClick();
        waitForCall();
        assertEquals("3", server.booking("103").get("userrating").getAsString());
    }

    @Test
    public void notificationRatingIsSentWithTheExtrasIdsAndOpensHome() throws Exception {
        logInCustomer();
        Intent intent = new Intent().putExtra("rating", "4").putExtra("profileImage", "").putExtra("notification_id", "2")
                .putExtra("fullName", "Bob Driver").putExtra("order_id", "103").putExtra("type", "Rate");
        NotificationDialog dialog = Robolectric.buildActivity(NotificationDialog.class, intent).setup().get();
        idle();
        assertEquals("Rating", ((TextView) dialog.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Bob Driver", ((TextView) dialog.findViewById(R.id.tv_user_name)).getText().toString());

        ((RatingBar) dialog.findViewById(R.id.rb_driver)).setRating(3);
        // The bar's value, 3, is what is sent, not the "4" passed as the rating extra.
        dialog.findViewById(R.id.btn_delivery).performClick();
        waitForCall();
        assertEquals("3", server.booking("103").get("driverrating").getAsString());
        clickOk();
        assertEquals(MainActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void notificationBackIconOnlyClosesTheDialog() throws Exception {
        logInCustomer();
        NotificationDialog dialog = Robolectric.buildActivity(NotificationDialog.class,
                new Intent().putExtra("rating", "").putExtra("type", "Info")).setup().get();
        dialog.findViewById(R.id.iv_back).performClick();
        assertTrue(dialog.isFinishing());
        assertNull(shadowOf(dialog).getNextStartedActivity());
    }
}
