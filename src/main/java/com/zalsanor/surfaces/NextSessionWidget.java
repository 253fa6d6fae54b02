/*
 * Home-screen widget: every update renders the "next" widget with its title and the /work/my-day
 * path, then schedules the next refresh.
 */
package com.zalsanor.surfaces;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import unnamed.WidgetRenderer;

public final class NextSessionWidget extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        WidgetRenderer.render(context, NextSessionWidget.class, "next", "جلسه\u0654 بعدی", "/work/my-day");
        WidgetRenderer.scheduleRefresh(context);
    }
}
