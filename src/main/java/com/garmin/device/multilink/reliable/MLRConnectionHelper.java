/*
 * Java side of a native reliable multi-link channel. Outgoing blobs and incoming raw packets go to
 * static native methods, which receive this helper as an argument. sendDataBlob registers a
 * SettableFuture under a fresh transaction id before the native send, so a result for that id can
 * be matched through pendingTransactions. Per-handle state lives in connections and closedHandles;
 * closeHandle clears both and calls native close only for a handle flagged true.
 */
package com.garmin.device.multilink.reliable;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import app.multilink.channel.MultiLinkCommunicator;
import app.multilink.channel.MultiLinkUtils;
import app.multilink.channel.ServiceType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MLRConnectionHelper {
  public final Map<Integer, SettableFuture<Void>> pendingTransactions;

  public static native int mlrOpenConnection(int handle, MLRConnectionHelper helper, int serviceId);
  public static native void mlrCloseConnection(int handle, MLRConnectionHelper helper);

  public static native void mlrSendDataBlob(int handle, MLRConnectionHelper helper, byte[] blob, int transactionId);
  public static native void mlrReceiveRawPacket(MLRConnectionHelper helper, byte[] rawPacket);

  public final Logger logger;

  /**
   * incrementAndGet increments before returning, so the first transaction id is 2.
   */
  public final AtomicInteger transactionCounter = new AtomicInteger(1);

  public final ConcurrentHashMap<Integer, ServiceType> connections = new ConcurrentHashMap<>();
  /**
   * Maps a handle to a connected flag: isConnected and closeHandle both treat true as open.
   */
  public final ConcurrentHashMap<Integer, Boolean> closedHandles = new ConcurrentHashMap<>();

  public MLRConnectionHelper(MultiLinkCommunicator mlc) {
    String tag = MultiLinkUtils.buildLogTag("MLRConnectionHelper", this, mlc.getMacAddress());
    logger = LoggerFactory.getLogger(tag);
    pendingTransactions = new ConcurrentHashMap<>();
  }

  public ListenableFuture<Void> sendDataBlob(int handle, byte[] blob){
    SettableFuture<Void> settableFuture = SettableFuture.create();
    int transaction = transactionCounter.incrementAndGet();
    // The future is registered before the native call, so it is already in the map if the native
    // side answers at once.
    this.pendingTransactions.put(transaction, settableFuture);
    log("sendDataBlob: transaction:"+transaction+", handle:"+handle);
    mlrSendDataBlob(handle, this, blob, transaction);
    return settableFuture;
  }

  public void closeHandle(int handle) {
    log("onCloseHandle: handle:"+handle);
    connections.remove(handle);
    // remove returns the previous flag. Null or false skips the native close, so closing twice
    // calls native close at most once.
    Boolean connected = closedHandles.remove(handle);
    if(Boolean.TRUE.equals(connected)){
      mlrCloseConnection(handle, this);
    }
  }

  public final void log(String message) {
    // Traces only when the process-wide MLRInitializer flag is set.
    if(MLRInitializer.loggingEnabled){
      this.logger.trace(message);
    }
  }

  public boolean isConnected(int handle) {
    Boolean closed = this.closedHandles.get(handle);
    // An unknown handle counts as not connected.
    return closed == null ? false : closed;
  }

  public void receiveRawPacket(byte[] rawData) {
    mlrReceiveRawPacket(this, rawData);
  }
}
