/*
 * Declares remote calls over the IInterface binder boundary, each able to throw RemoteException.
 * They stop playback and set or read the volume, position, a queue of paths, mute, rate and
 * looping. They also read the title, duration and state.
 */
package app.remote;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IRemoteService extends IInterface {
    abstract void stop() throws RemoteException;

    abstract void setVolume(float volume) throws RemoteException;

    abstract void setPosition(int position) throws RemoteException;

    abstract void setQueue(List paths) throws RemoteException;

    abstract void setMuted(boolean mute) throws RemoteException;

    /**
     * The listener is passed as another IRemoteService.
     */
    abstract boolean addListener(IRemoteService listener) throws RemoteException;

    abstract String getTitle() throws RemoteException;

    abstract void setRate(float rate) throws RemoteException;

    abstract void setLooping(boolean loop) throws RemoteException;

    abstract List getQueue() throws RemoteException;

    abstract float getVolume() throws RemoteException;

    abstract int getDuration() throws RemoteException;

    abstract float getRate() throws RemoteException;

    abstract boolean isMuted() throws RemoteException;

    abstract boolean isLooping() throws RemoteException;

    abstract int getState() throws RemoteException;

}
