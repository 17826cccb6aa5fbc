/*
 * Drawer toggle for the dashboard that passes the host activity, drawer layout, toolbar and the
 * two content-description string resources straight to ActionBarDrawerToggle, adding no behaviour
 * of its own.
 */
package app.ui;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quasarex.view.DashboardActivity;

public final class DashboardDrawerToggle extends ActionBarDrawerToggle
{
	public DashboardDrawerToggle(DashboardActivity dashboardActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
	}
}
