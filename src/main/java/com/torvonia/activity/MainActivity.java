/*
 * Hosts the logged-in screens. onCreate hands over to LogInActivity when AppSession holds no user;
 * otherwise it sets up the toolbar and drawer, fills the drawer header from the stored user and
 * shows MyBookings first. createMenuButton and createBackButton set the toolbar title and flip the
 * flag that onOptionsItemSelected reads to decide whether home opens the drawer or goes back. A
 * drawer pick clears the back stack and swaps the fragment in container_main. Permission results
 * are passed on to the attached fragments.
 */
package com.torvonia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvonia.R;
import com.torvonia.dto.LoginDTO;
import com.torvonia.fragments.BookCargo;
import com.torvonia.fragments.MyBookings;
import com.torvonia.fragments.Profile;
import com.torvonia.fragments.Settings;
import com.torvonia.utils.AppSession;
import com.torvonia.utils.ImageViewCircular;

/**
 * Home of the logged-in user: toolbar with its own title, drawer and the fragment container. With no
 * stored user it hands over to the log-in screen.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private DrawerLayout drawerLayout;
    private TextView toolbarTitle, tvHeaderName;
    private ImageViewCircular ivHeaderProfile;
    // True while home opens the drawer, false while it goes back
    private boolean menuButton = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new AppSession(this).getUser() == null) {
            startActivity(new Intent(this, LogInActivity.class));
            finish();
            // Returning before setContentView keeps the rest of onCreate, including setProfile,
            // from running without a stored user.
            return;
        }
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        toolbarTitle = findViewById(R.id.toolbar_title);
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The header is the navigation view's first header view, which must contain iv_profile and
        // tv_user_name.
        ivHeaderProfile = navigationView.getHeaderView(0).findViewById(R.id.iv_profile);
        tvHeaderName = navigationView.getHeaderView(0).findViewById(R.id.tv_user_name);
        setProfile();
        // After recreation the fragment manager restores the shown fragment itself, so MyBookings
        // is added only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new MyBookings()).commit();
        }
    }

    public void createMenuButton(String title) {
        toolbarTitle.setText(title);
        menuButton = true;
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.menu);
    }

    public void createBackButton(String title) {
        toolbarTitle.setText(title);
        menuButton = false;
        // Passing null restores the theme's default up arrow in place of the menu icon.
        getSupportActionBar().setHomeAsUpIndicator(null);
    }

    /**
     * Shows the stored user's name and photo in the drawer header.
     */
    public void setProfile() {
        // Relies on a stored user, which onCreate confirms before calling this.
        LoginDTO.Data user = new AppSession(this).getUser().getData();
        tvHeaderName.setText(user.getUsername());
        // The user drawable shows while the photo loads and also replaces a failed load.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.user).error(R.drawable.user);
        Glide.with(this).load(user.getUserProfilePic()).apply(options).into(ivHeaderProfile);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (menuButton) {
                drawerLayout.openDrawer(GravityCompat.START);
            } else {
                // With the back arrow showing, home behaves like the system back key, popping the
                // fragment back stack first.
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.nav_book_cargo:
                fragment = new BookCargo();
                break;
            case R.id.nav_profile:
                fragment = new Profile();
                break;
            case R.id.nav_settings:
                fragment = new Settings();
                break;
            // Any item id not matched above opens MyBookings.
            default:
                fragment = new MyBookings();
        }
        // A null name with INCLUSIVE pops every back-stack entry, so back from the new screen
        // doesn't return to a screen opened under the previous one.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    /**
     * The fragments request permissions through this activity, so the result is handed on to them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every attached fragment receives every result and has to check requestCode itself.
        // Nested child fragments are not in this list.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
