package app.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Caches the host Activity on attach. It is null before onAttach, stays null if the context is no
 * Activity, and keeps its value after onDetach.
 */
public class BaseFragment extends Fragment {
	public Activity activity;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		new StringBuilder().append(activity).append("");

		if (context instanceof Activity) {
			activity = (Activity) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (activity == null) {
			new StringBuilder().append(activity).append("");
		}
	}

	/**
	 * True while the fragment is added to its activity and is not being removed, so its views may
	 * still be updated.
	 */
	public boolean isFragmentActive() {
		return isAdded() && !isRemoving() && !isDetached();
	}

	/**
	 * True while the fragment is added to its activity.
	 */
	public boolean isAttached() {
		return isAdded();
	}

}
