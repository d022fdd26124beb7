/*
 * Turns a layout resource ID plus an inflated root view into the matching generated binding
 * object, and maps tag strings back to layout IDs. getDataBinder first translates the resource ID
 * through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. It then switches on that constant
 * and checks the root view's tag against the expected "layout/<name>_0" string before constructing
 * the binding. getLayoutId goes the other way, from that tag string to the resource ID, through
 * the InnerLayoutIdLookup table. The constants, the lookup table, the switch cases and the tag
 * strings must all agree, so adding a layout means touching all four.
 */
package com.torvonia;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.torvonia.databinding.AccountStatementBindingImpl;
import com.torvonia.databinding.ActivityWelcomeBindingImpl;
import com.torvonia.databinding.BookingCorgoBindingImpl;
import com.torvonia.databinding.ChangePasswordBindingImpl;
import com.torvonia.databinding.DialogRatingsBindingImpl;
import com.torvonia.databinding.ForgotPasswordBindingImpl;
import com.torvonia.databinding.ListItemHistoryBindingImpl;
import com.torvonia.databinding.LogInBindingImpl;
import com.torvonia.databinding.OfferAcceptedBindingImpl;
import com.torvonia.databinding.RvListBindingImpl;
import com.torvonia.databinding.SettingsBindingImpl;
import com.torvonia.databinding.SignUpBindingImpl;
import com.torvonia.databinding.TermsConditionBindingImpl;
import com.torvonia.databinding.WelcomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key; 0 therefore means "not one of these layouts" in getDataBinder.
   */
  private static final int LAYOUT_ACCOUNTSTATEMENT = 1;

  private static final int LAYOUT_ACTIVITYWELCOME = 2;

  private static final int LAYOUT_BOOKINGCORGO = 3;

  private static final int LAYOUT_CHANGEPASSWORD = 4;

  private static final int LAYOUT_DIALOGRATINGS = 5;

  private static final int LAYOUT_FORGOTPASSWORD = 6;

  private static final int LAYOUT_LISTITEMHISTORY = 7;

  private static final int LAYOUT_LOGIN = 8;

  private static final int LAYOUT_OFFERACCEPTED = 9;

  private static final int LAYOUT_RVLIST = 10;

  private static final int LAYOUT_SETTINGS = 11;

  private static final int LAYOUT_SIGNUP = 12;

  private static final int LAYOUT_TERMSCONDITION = 13;

  private static final int LAYOUT_WELCOME = 14;

  /**
   * Capacity 14 matches the fourteen entries added below; keys are resource IDs from
   * com.torvonia.R.layout, values are the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Filled once during class initialization and never written afterwards, so getDataBinder only
    // ever reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_statement, LAYOUT_ACCOUNTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_corgo, LAYOUT_BOOKINGCORGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password, LAYOUT_CHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ratings, LAYOUT_DIALOGRATINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password, LAYOUT_FORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_history, LAYOUT_LISTITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.log_in, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_accepted, LAYOUT_OFFERACCEPTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_list, LAYOUT_RVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings, LAYOUT_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up, LAYOUT_SIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_condition, LAYOUT_TERMSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome, LAYOUT_WELCOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource ID not registered above yields 0 here, which skips the whole block and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a known layout whose root view has no tag fails
      // with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.log_in maps to 8, selecting LAYOUT_LOGIN. A tag of
      // "layout/log_in_0" builds LogInBindingImpl, while any other tag, such as "layout/log_in_1",
      // reaches that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTSTATEMENT: {
          // equals is called on the literal, so a tag of any type can be compared and a non-String
          // tag simply fails the match.
          if ("layout/account_statement_0".equals(tag)) {
            return new AccountStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGCORGO: {
          if ("layout/booking_corgo_0".equals(tag)) {
            return new BookingCorgoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_corgo is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPASSWORD: {
          if ("layout/change_password_0".equals(tag)) {
            return new ChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATINGS: {
          if ("layout/dialog_ratings_0".equals(tag)) {
            return new DialogRatingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ratings is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGOTPASSWORD: {
          if ("layout/forgot_password_0".equals(tag)) {
            return new ForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHISTORY: {
          if ("layout/list_item_history_0".equals(tag)) {
            return new ListItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGIN: {
          if ("layout/log_in_0".equals(tag)) {
            return new LogInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for log_in is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERACCEPTED: {
          if ("layout/offer_accepted_0".equals(tag)) {
            return new OfferAcceptedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_accepted is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLIST: {
          if ("layout/rv_list_0".equals(tag)) {
            return new RvListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGS: {
          if ("layout/settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUP: {
          if ("layout/sign_up_0".equals(tag)) {
            return new SignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMSCONDITION: {
          if ("layout/terms_condition_0".equals(tag)) {
            return new TermsConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOME: {
          if ("layout/welcome_0".equals(tag)) {
            return new WelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource ID is unknown; every known ID either returns a binding or
    // throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This overload has no per-layout dispatch: for a known layout it only verifies that the first
    // view carries a tag, and throws if it does not.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all inputs.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag missing from the table, so callers cannot
    // tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The first access triggers InnerLayoutIdLookup's static initializer, so the string table is
    // built only when a tag lookup is first needed. Unboxing happens only after the null check, so
    // an unknown tag cannot cause a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any ID other than 0 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call returns a new list holding a fresh instance of the library mapper; nothing is
    // cached here.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the ID-to-name table, initialized on first use by convertBrIdToString. Its
   * capacity of 2 is larger than the single entry it receives.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the switch in getDataBinder. Each key is the exact tag string tested there, and
   * each value is the resource ID that INTERNAL_LAYOUT_ID_LOOKUP maps to a local constant. A tag
   * resolved here and passed back to getDataBinder therefore reaches the case that accepts that
   * same tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Keys end in "_0"; a tag with any other suffix is not found, and getLayoutId returns 0 for
      // it.
      sKeys.put("layout/account_statement_0", com.torvonia.R.layout.account_statement);
      sKeys.put("layout/activity_welcome_0", com.torvonia.R.layout.activity_welcome);
      sKeys.put("layout/booking_corgo_0", com.torvonia.R.layout.booking_corgo);
      sKeys.put("layout/change_password_0", com.torvonia.R.layout.change_password);
      sKeys.put("layout/dialog_ratings_0", com.torvonia.R.layout.dialog_ratings);
      sKeys.put("layout/forgot_password_0", com.torvonia.R.layout.forgot_password);
      sKeys.put("layout/list_item_history_0", com.torvonia.R.layout.list_item_history);
      sKeys.put("layout/log_in_0", com.torvonia.R.layout.log_in);
      sKeys.put("layout/offer_accepted_0", com.torvonia.R.layout.offer_accepted);
      sKeys.put("layout/rv_list_0", com.torvonia.R.layout.rv_list);
      sKeys.put("layout/settings_0", com.torvonia.R.layout.settings);
      sKeys.put("layout/sign_up_0", com.torvonia.R.layout.sign_up);
      sKeys.put("layout/terms_condition_0", com.torvonia.R.layout.terms_condition);
      sKeys.put("layout/welcome_0", com.torvonia.R.layout.welcome);
    }
  }
}
