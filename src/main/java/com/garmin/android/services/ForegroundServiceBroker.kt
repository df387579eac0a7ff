package com.garmin.android.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import androidx.core.app.NotificationCompat
import app.notification.DrawableIds
import app.notification.NotificationChannelConfiguration
import app.notification.NotificationData
import app.notification.ServiceConfiguration
import app.notification.StringIds

/**
 * Generic Foreground Service broker
 * @see NotificationData
 * @see NotificationChannelConfiguration
 */
class ForegroundServiceBroker : Service() {
		
		private var channelConfig : NotificationChannelConfiguration? = null
		private var notificationData: NotificationData? = null
		
		private val messenger = Messenger(IncomingHandler(this))
		
		// 10717 is the default notification id
		private var defaultNotificationData : NotificationData = NotificationData(10717, "", "", 0)
		
		/**
		 * Clients can provide this to provide a custom configuration for the notification channel used by the service
		 * @param channelConfig configuration for the notification channel
		 */
		fun setChannelConfig(channelConfig: NotificationChannelConfiguration?) {
				this.channelConfig = channelConfig
		}
		
		/**
		 * Current notification data, or null if none was provided
		 */
		fun getNotificationData() : NotificationData?{
				return notificationData
		}
		
		/**
		 * Default notification data that is used when resetting or updating the notification state
		 */
		fun getDefaultNotificationData() : NotificationData {
				return defaultNotificationData
		}

		companion object {
		
				fun createStartIntent(context: Context, notificationData: NotificationData, channelConfiguration: NotificationChannelConfiguration, serviceConfiguration: ServiceConfiguration) : Intent{
						val intent = Intent(context.applicationContext, ForegroundServiceBroker::class.java)
						intent.putExtra("NotificationChannel", channelConfiguration)
						intent.putExtra("NotificationData", notificationData)
						intent.putExtra("ServiceConfiguration", serviceConfiguration)
						
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Android O and above start the service as a foreground service
								context.startForegroundService(intent)
						} else {
								context.startService(intent)
						}
						return intent
				}

				class IncomingHandler(private val broker: ForegroundServiceBroker) : Handler() {
						override fun handleMessage(msg: Message) {
								when (msg.what) {
										// Start the given service and report the result to the client
										1 -> if (msg.obj is Intent) {
												var startServiceErrorCode = 0
												try {
														broker.startService(msg.obj as Intent)
														if (msg.replyTo != null) {
																val response =
																		Message.obtain(msg).apply { this.arg1 = startServiceErrorCode }
																msg.replyTo.send(response)
														}
												} catch (ex: Exception) {
														if (msg.replyTo != null) {
																val response = Message.obtain(msg)
																when (ex) {
																		is SecurityException -> startServiceErrorCode = 1

																		is IllegalStateException -> startServiceErrorCode = 2

																		else -> throw ex
																}
																response.arg1 = startServiceErrorCode
																msg.replyTo.send(response)
														}
												}
										}
					
										// Stop the foreground service
										2 -> {
												broker.stopForeground(true)
												broker.stopSelf()
										}
										
										// Reset notification to default state
										4 -> {
												val activeNotification = broker.getNotificationData()
												if (activeNotification != null){
														//Reset info to send to the notification
														broker.setNotificationData(broker.getDefaultNotificationData())
								
														//Build and deliver the notification now
														val notification = broker.buildNotification(broker.getDefaultNotificationData())
														val mNotificationManager = broker.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
														mNotificationManager.notify(activeNotification.id, notification)
												}
										}
						
										// Override current notification state
										3 -> {
												if (msg.obj is Bundle ){
														val activeNotification = broker.getNotificationData()
														if (activeNotification != null){
																//Keep the current state as the default to merge the client's state with
																broker.setDefaultNotificationData( activeNotification )
														
																//Merge state from client with the defaults
																val clientNotificationData : NotificationData? = (msg.obj as Bundle).getParcelable("NotificationData")
																if (clientNotificationData != null) {
																		val mergedNotification = clientNotificationData.mergeWith(broker.getDefaultNotificationData())
																		if (mergedNotification != null) {
																				broker.setNotificationData(mergedNotification)
								
																				//Build and deliver the notification now
																				val notification = broker.buildNotification(mergedNotification)
																				val mNotificationManager = broker.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
																				mNotificationManager.notify(activeNotification.id, notification)
																		}
																}
														}
												}
										}
						
										// Update the notification channel configuration and create the channel again
										5 -> {
												(msg.obj as? Bundle)?.let{
														it.getParcelable<NotificationChannelConfiguration>("NotificationChannel")?.let {
																broker.setChannelConfig(it)
																 
																// Now can create the channel
																broker.createNotificationChannel()
														}
												}
										}
								}
						}
				}
		}
		
		//Clients send their requests to this Service through the messenger
		override fun onBind(intent: Intent): IBinder = messenger.binder

		override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						intent?.run {
								channelConfig = getParcelableExtra("NotificationChannel")
								notificationData = getParcelableExtra("NotificationData")
						}

						createNotificationChannel()

						val notification = buildNotification(notificationData ?: NotificationData(message = getString(StringIds.default_foreground_message), iconRes = DrawableIds.garmin_logo))

						val notificationId = notificationData?.id ?: 10717

						// Android Q extends the Foreground Service type to allow a service to specify how it is used
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
								val serviceType = intent?.let { myIntent ->
									myIntent.getParcelableExtra<ServiceConfiguration>("ServiceConfiguration")
								}?.serviceType ?: 0
								startForeground(notificationId, notification, serviceType)
						} else {
								startForeground(notificationId, notification)
						}
				}
				return START_REDELIVER_INTENT
		}

		// Create notification channel for this service (Only required for Oreo and above)
		fun createNotificationChannel() {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						val name = channelConfig?.name ?: getString(StringIds.channel_name)

						val channelId = channelConfig?.channelId ?: "ForegroundServiceChannel"

						val importance = NotificationManager.IMPORTANCE_LOW

						val mChannel = NotificationChannel(channelId, name, importance).also {
								it.description = channelConfig?.description ?: getString(StringIds.channel_description)
						}
						
						val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
						mNotificationManager.createNotificationChannel(mChannel)
				}
		}
		
		
		/**
		 * notification state setter.
		 */
		fun setNotificationData( newNotificationData : NotificationData?){
				notificationData = newNotificationData
		}
		
		/**
		 * Sets the default notification data that is used when updating the notification state
		 */
		fun setDefaultNotificationData( newNotificationData: NotificationData ){
				defaultNotificationData = newNotificationData
		}
		
		
		/**
		 * Builds the notification from the given data
		 * @return a Notification object
		 */
		fun buildNotification(notiData: NotificationData): Notification {
				/**
				 * Construct the Notification Object
				 */
				val channelId =
						channelConfig?.channelId ?: "ForegroundServiceChannel"

				val builder = NotificationCompat.Builder(this, channelId)

				/**
				 * Pass in any non-null text to the notification
				 */
				builder.setContentTitle(notiData.title)
				builder.setContentText(notiData.message)

				/**
				 * Add other options
				 */
				builder.setOngoing(true)
				builder.setOnlyAlertOnce(true)
				builder.priority = Notification.PRIORITY_LOW
				builder.setStyle(NotificationCompat.BigTextStyle().bigText(notiData.message))

				/**
				 * Add notification color
				 */
				if (notiData.color != null) {
						builder.color = notiData.color
				}

				/**
				 * Pass on the PendingIntent which should be used when the user taps the the Notification.
				 */
				if (notiData.tapAction != null) {
						builder.setContentIntent(notiData.tapAction)
				}

				/**
				 * Add a button to the Notification for each action that was provided
				 */
				notiData.actionOne?.let {
						builder.addAction(it.iconRes, it.actionText, it.actionIntent)
				}

				notiData.actionTwo?.let {
						builder.addAction(it.iconRes, it.actionText, it.actionIntent)
				}

				notiData.actionThree?.let {
						builder.addAction(it.iconRes, it.actionText, it.actionIntent)
				}

				/**
				 * If maxProgress, progress, and indeterminate are provided, add a progress bar
				 * otherwise show no progress
				 */
				val maxProgress = notiData.maxProgress
				val progress = notiData.progress
				val indeterminate = notiData.isIndeterminate

				if (maxProgress != null && maxProgress > 0 && progress != null && indeterminate != null) {
						builder.setProgress(maxProgress, progress, indeterminate)
				}

				/**
				 * Pass on the small icon resource.
				 */
				if (notiData.iconRes != null && notiData.iconRes > 0) {
						builder.setSmallIcon(notiData.iconRes)
				}

				/**
				 * Pass on the large icon resource.
				 */
				notiData.largeIconRes?.let {
						if (it > 0) {
								val icon = BitmapFactory.decodeResource(resources, it)
								if (icon != null) {
										builder.setLargeIcon(icon)
								}
						}
				}

				/**
				 * Obtain the Notification object from the builder
				 */
				return builder.build()
		}
}
