// Stand-in for the ad service's descriptor service.
package app.lifecycle;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface mc
{
	void S0(ParcelFileDescriptor p) throws RemoteException;
	void a3(c4.n_2 e) throws RemoteException;
}
