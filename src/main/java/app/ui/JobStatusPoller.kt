package app.ui

import com.quasarex.view.TaxiBookingActivity

/**
 * This Runnable class refreshes the job every 3 seconds while its status is "PENDING",
 * and stops the refresh otherwise.
 */
class JobStatusPoller(private val activity: TaxiBookingActivity) : Runnable
{
    override fun run()
    {
        val jobNo = activity.jobNo

        // Polling continues only for a non-blank job number with status "PENDING". Any other
        // status, or no current job, stops it.
        if(jobNo.trim().length > 0 && activity.currentJob?.jobStatus == "PENDING")
        {
            TaxiBookingActivity.getViewModel(activity).fetchJobDetails(activity.disposables, activity.applicationContext,
                            activity.jobNo, 2)

            // The next check runs 3000 ms later, and refreshRunnable must be non-null here.
            activity.refreshHandler.postDelayed(activity.refreshRunnable!!, 3000)
        }
        else
            activity.refreshHandler.removeCallbacks(activity.refreshRunnable!!)
    }
}
