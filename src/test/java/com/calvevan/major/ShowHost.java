package com.calvevan.major;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Constructor;

/**
 * The plain host activity of the runner's -Dshow=CLASS: it adds a Fragment or DialogFragment,
 * shows a Dialog built with this activity, or sets a View as its content, and does no more.
 */
public class ShowHost extends AppCompatActivity {

    /** Shows the named fragment, dialog or view in this activity and returns it. */
    public Object show(String className) throws Exception {
        Class<?> type = Class.forName(className);
        if (Fragment.class.isAssignableFrom(type)) {
            Fragment fragment = (Fragment) newInstance(type, false);
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).show(getSupportFragmentManager(), className);
            } else {
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, className).commitNow();
            }
            return fragment;
        }
        Object made = newInstance(type, true);
        if (made instanceof Dialog) {
            ((Dialog) made).show();
        } else {
            setContentView((View) made);
            // a view that binds to its host's lifecycle is bound to this one, as its host would
            for (java.lang.reflect.Method bind : type.getMethods()) {
                if (bind.getName().equals("bind") && bind.getParameterCount() == 1
                        && bind.getParameterTypes()[0] == androidx.lifecycle.LifecycleOwner.class) {
                    bind.invoke(made, this);
                }
            }
        }
        return made;
    }

    private Object newInstance(Class<?> type, boolean withActivity) throws Exception {
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            Class<?>[] parameters = constructor.getParameterTypes();
            boolean fits = withActivity
                    ? parameters.length == 1 && parameters[0].isInstance(this)
                    : parameters.length == 0;
            if (fits) {
                constructor.setAccessible(true);
                return withActivity ? constructor.newInstance(this) : constructor.newInstance();
            }
        }
        throw new IllegalArgumentException(type.getName() + " has no constructor "
                + (withActivity ? "taking the activity" : "without arguments"));
    }
}
