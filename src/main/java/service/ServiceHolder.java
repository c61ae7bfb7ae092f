/*
 * Holds one mutable reference to an Android Service, which is null until assigned.
 */
package service;

import android.app.Service;

public class ServiceHolder {
    public Service service;
}
