/*
 * Static pass-through helpers that call Android and library members on a service or layout object
 * the caller passes in. They read the application or its context from a job service, report a job
 * as finished, start a foreground service with a type, and set a window's display-cutout mode. The
 * class keeps no state, and each method forwards its arguments to the one call it wraps.
 */
package com.pelrano.games.vegezio;

import android.app.Application;
import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.view.WindowManager;

import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class ApiHelper {
    public static Application getApplication(SystemJobService systemJobService) {
        return systemJobService.getApplication();
    }

    public static Context getApplicationContext(SystemJobService systemJobService) {
        return systemJobService.getApplicationContext();
    }

    public static Context getApplicationContext(JobInfoSchedulerService jobInfoSchedulerService) {
        return jobInfoSchedulerService.getApplicationContext();
    }

    /**
     * The layoutInDisplayCutoutMode field was added in Android API 28, so this must only run on
     * such devices.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    public static void jobFinished(SystemJobService systemJobService, JobParameters jobParameters, boolean needsReschedule) {
        systemJobService.jobFinished(jobParameters, needsReschedule);
    }

    /**
     * The three-argument Service.startForeground overload was added in API 29.
     */
    public static void startForeground(SystemForegroundService systemForegroundService, int id, Notification notification, int foregroundServiceType) {
        systemForegroundService.startForeground(id, notification, foregroundServiceType);
    }

    public static void jobFinished(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters, boolean needsReschedule) {
        jobInfoSchedulerService.jobFinished(jobParameters, needsReschedule);
    }
}
