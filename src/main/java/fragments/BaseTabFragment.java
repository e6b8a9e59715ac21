package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base fragment of the settings dialog's tabs: the view comes from {@link #createView}, and the
 * arguments and the layout inflater are kept in public fields for the subclasses.
 */
public abstract class BaseTabFragment extends Fragment {
    public LayoutInflater cachedLayoutInflater;
    public Bundle arguments;

    public abstract View createView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        this.arguments = args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }
}
