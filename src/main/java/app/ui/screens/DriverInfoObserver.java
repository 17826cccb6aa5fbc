/*
 * LiveData observer that passes each non-null DriverInfoModel on to its DriverInfoBinder's invoke
 * and drops null emissions.
 */
package app.ui.screens;

import androidx.lifecycle.Observer;

import com.quasarex.model.DriverInfoModel;

public final class DriverInfoObserver<T> implements Observer {
  public final DriverInfoBinder owner;

  @Override
  public void onChanged(Object obj) {
    DriverInfoModel driverInfoModel = (DriverInfoModel) obj;
    if (driverInfoModel != null) {
      this.owner.invoke(driverInfoModel);
    }
  }

  public DriverInfoObserver(DriverInfoBinder driverInfoBinder) {
    this.owner = driverInfoBinder;
  }
}
