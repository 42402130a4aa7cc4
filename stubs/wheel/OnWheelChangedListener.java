package wheel;

import widget.WheelView;

/**
 * Stand-in for the wheel-picker library's change listener (the library isn't served): told each
 * time a wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
