/*
 * Builds and runs an ordered queue of DLC work. init turns a manifest into tasks: delete old
 * files, download each missing or stale file, and move backup package files. A one-shot Timer then
 * runs the head of the list, one task at a time. Each task's callback either removes the task or
 * keeps it for a retry, then arms the timer again, so the queue moves forward one task per timer
 * firing until the list is empty. Retry counts, the pause flag and priority updates are shared
 * state read on every pass, and init must run before start.
 */
package com.lantatra.dlc;

import android.content.Context;
import android.content.SharedPreferences;

import com.jesusla.ane.Extension;
import com.lantatra.dlc.connection.ConnectionChecker;
import com.lantatra.dlc.service.ServiceBroadcaster;
import com.lantatra.dlc.task.DownloadFileTask;
import com.lantatra.dlc.task.ITask;
import com.lantatra.dlc.task.ITaskCallback;
import com.lantatra.dlc.task.MovePackageFileTask;
import com.lantatra.dlc.task.RemoveOldFilesTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DLCQueueManager {
	
	/**
	 * Tasks are sorted by ascending priority once a sort happens, so package moves at 10 run after
	 * lower numbers and old-file removal at -10 runs ahead of them.
	 */
	private static final int PRIORITY_MOVE_PACKAGE_FILES = 10;
	private static final int PRIORITY_REMOVE_OLD_FILES = -10;
	private static final String TAG = "DLCQueueManager";
	/**
	 * Work list whose index 0 is always the next task to run; a task leaves it only when its
	 * callback removes it.
	 */
	private List<ITask> tasks = new ArrayList<>();
	private Context context;
	private ServiceBroadcaster broadcaster;
	private DLCManifest manifest;
	private QueueHandler handler;
	private Timer timer;
	/**
	 * Failed attempts since the last success or reported error, compared against
	 * allowedFilesRetries.
	 */
	private int filesRetries;
	private boolean isPaused;
	private int allowedFilesRetries;
	/**
	 * Only the values are read, in processPriorities; each names a file fragment and the priority
	 * to give it.
	 */
	private Map<String, FileDownloadPriority> filesDownloadPriority = new HashMap<>();
	/**
	 * Set by setFilesPriority; loadTasks clears it after sorting, while processTask sorts again on
	 * every pass while it stays set.
	 */
	private boolean evaluatePriorities;
	private boolean canUseCellularData;
	private ConnectionChecker connectionChecker;
	/**
	 * True while a task is executing, so a timer firing during that time does not start a second
	 * task.
	 */
	private boolean processingTask;
	
	/**
	 * Callbacks to the owner; onFileFinished and onFileError fire only for tasks whose type is
	 * DownloadFile.
	 */
	public interface QueueHandler {
		void onAllowedFilesRetriesReached();
		void onDLCFinished();
		void onFileFinished(File file);
		void onFileError(File file, String error, int errno);
	}
	
	/**
	 * retries is how many extra attempts a failing task gets before the queue gives up.
	 */
	public DLCQueueManager(Context context, ServiceBroadcaster broadcaster, int retries, boolean canUseCellularData, ConnectionChecker connectionChecker) {
		this.context = context;
		this.broadcaster = broadcaster;
		this.allowedFilesRetries = retries;
		this.canUseCellularData = canUseCellularData;
		this.connectionChecker = connectionChecker;
		resetFilesRetriesCounter();
	}
	
	public void resetFilesRetriesCounter() {
		this.filesRetries = 0;
	}
	
	public boolean allowedFilesRetriesReached() {
		return this.filesRetries >= this.allowedFilesRetries;
	}
	
	/**
	 * Must run before start(): tasks are built from this manifest here and nowhere else.
	 */
	public void init(DLCManifest manifest) {
		this.manifest = manifest;
		loadTasks();
		Extension.debug("dlc queue - total tasks loaded: %d", this.tasks.size());
	}
	
	public void setHandler(QueueHandler handler) {
		this.handler = handler;
	}
	
	private void removeOldFiles() {
		List<String> oldFiles = manifest.getFilesToDelete();
		if (oldFiles != null) {
			ITask task = new RemoveOldFilesTask(this.context, this.broadcaster, oldFiles);
			task.setPriority(PRIORITY_REMOVE_OLD_FILES);
			this.tasks.add(task);
		}		
	}
	
	private void loadTasks() {
		// this must be the first task here
		removeOldFiles();

		String outputDirPath = Tools.getExternalDLCPath(context).getAbsolutePath();
		String tempDirPath = Tools.getExternalDLCTempPath(context).getAbsolutePath();
		String url = manifest.getContentUrl();
		Extension.debug("dlc content url: %s", url);
		
		// A file whose resolved path would leave either the output or the temp directory is
		// skipped.
		for (Map<String, String> f : manifest.getDlcFiles()) {
			String filename = f.get("name");
			File file = new File(outputDirPath, filename);
			if (!isInsideDirectory(outputDirPath, filename) || !isInsideDirectory(tempDirPath, filename)) {
				Extension.warn("dlc file %s is outside of the dlc directory, skipped", filename);
				continue;
			}
			String checksum = f.get("checksum");
			
			// An existing readable file is kept only when its cached checksum matches or the
			// manifest gives no checksum.
			if (file.exists() && file.canRead() && checksumMatches(filename, checksum)) {
				continue;
			}

			String urlName = f.get("urlname");
			// urlname lets the remote name differ from the local one; it is appended as is to the
			// content URL.
			urlName = (urlName == null)? filename : urlName;
			
			DownloadFileTask dFileTask = new DownloadFileTask(this.context, this.broadcaster, filename, url + urlName, outputDirPath, tempDirPath, checksum, true, this.canUseCellularData, this.connectionChecker);
			this.tasks.add(dFileTask);
		}
		
		List<String> bakFiles = manifest.getBakFiles();
		if (bakFiles != null) {
			for (String file : bakFiles) {
				ITask task = new MovePackageFileTask(this.context, this.broadcaster, file);
				task.setPriority(PRIORITY_MOVE_PACKAGE_FILES);
				this.tasks.add(task);		
			}
		}
		
		// Priorities set before init are applied here, once the download tasks exist.
		if (this.evaluatePriorities) {
			this.evaluatePriorities = false;
			processPriorities();
		}
	}
	
	/**
	 * Resolves both paths canonically and requires the target to start with the base plus a
	 * separator. For example, base /a/dlc with name ../x resolves to /a/x and fails, and /a/dlcx
	 * also fails because the required prefix is /a/dlc/. Any IOException while resolving counts as
	 * outside.
	 */
	public static boolean isInsideDirectory(String dirPath, String name) {
		try {
			String base = new File(dirPath).getCanonicalPath();
			String target = new File(dirPath, name).getCanonicalPath();
			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Compares, ignoring case, with the checksum stored in the DLC preferences under the filename;
	 * a null expected checksum always matches, and a missing stored value never does.
	 */
	private boolean checksumMatches(String filename, String checksum) {
		if (checksum == null) {
			return true;
		}
		
		SharedPreferences sharedPreferences = context.getSharedPreferences(DLC.DLC_PREFERENCES, Context.MODE_PRIVATE);
		if (sharedPreferences.contains(filename)) {
			String existingChecksum = sharedPreferences.getString(filename, null).toLowerCase();
			boolean match = checksum.toLowerCase().equals(existingChecksum);
			if (!match) {
				Extension.debug("existing file %s wrong checksum. current: %s, expected: %s", filename, existingChecksum, checksum);
			}
			return match;
		}
		
		Extension.debug("file %s no cached checksum", filename);
		return false;
	}
	
	/**
	 * Clears the retry count and arms the timer, so the first task runs after the shared delay.
	 */
	public void start() {
		resetFilesRetriesCounter();
		scheduleTimer();
	}
	
	/**
	 * Only the pending timer is cancelled; a task already executing is not told to stop here.
	 */
	public void stop() {
		if (this.timer != null) {
			this.timer.cancel();
		}
	}
	
	/**
	 * The timer is one-shot, so each firing handles a single task and the callbacks call this
	 * again to move on; the delay comes from SharedDelayHandler and is reset there after a success
	 * or a reported error.
	 */
	private void scheduleTimer() {
		if (this.timer != null) {
			this.timer.cancel();
		}
		
		int delay = SharedDelayHandler.getNextDelay(SharedDelayHandler.FILES);
		this.timer = new Timer();
		this.timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (!processingTask) {
					processTask(0);
				}
			}
		}, delay);
		Extension.debug("scheduled task delay: %d", delay);
	}
	
	private void printTasks() {
		for (ITask task : this.tasks) {
			Extension.debug("(%s) %s", task.getType(), task.getData());
		}
	}
	
	/**
	 * For each priority entry, the first download task in list order whose filename contains that
	 * entry's filename takes its priority. The list is then stably sorted ascending, so lower
	 * numbers run first and equal priorities keep their order.
	 */
	private void processPriorities() {
		Extension.debug("before process priorities");
		printTasks();
		
		for (FileDownloadPriority fdp : this.filesDownloadPriority.values()) {
			Extension.debug("processing priority %s", fdp.getFilename());
			for (Iterator<ITask> iter = this.tasks.iterator(); iter.hasNext();) {
				boolean breakNow = false;
				
				ITask task = iter.next();
				if (task instanceof DownloadFileTask && task != null && ((DownloadFileTask)task).getFilename().contains(fdp.getFilename())) {
					task.setPriority(fdp.getPriority());
					breakNow = true;
				}
				
				if (breakNow) {
					break;
				}
			}
		}
		
		Collections.sort(this.tasks, new Comparator<ITask>() {
			@Override
			public int compare(ITask task1, ITask task2) {
				return task1.getPriority() - task2.getPriority();
			}
		});
		
		Extension.debug("after process priorities");
		printTasks();
	}
	
	/**
	 * Returns without arming the timer when paused, so processing resumes only when the timer is
	 * scheduled again, for example by start().
	 */
	private void processTask(final int pos) {
		if (this.isPaused) {
			Extension.debug("dlc queue is paused");
			return;
		}
		
		if (this.evaluatePriorities) {
			synchronized (this.tasks) {
				processPriorities();					
			}
		}
		
		if (this.tasks.size() > 0) {
			this.processingTask = true;
			final ITask task = this.tasks.get(0);
			Extension.debug("dlc queue - processing task type: %s", task.getType());
			task.execute(new ITaskCallback() {
				@Override
				public void onFinished() {
					// Success clears the retries and the shared delay, so the next task starts
					// with a fresh count.
					resetFilesRetriesCounter();
					SharedDelayHandler.resetDelay(SharedDelayHandler.FILES);
					Extension.debug("dlc queue - task finished succesfully");
					// Removed by identity, not by position, so the task that ran is the one taken
					// out.
					ITask removedTask = tasks.remove(tasks.indexOf(task));
					if (handler != null && removedTask.getType() == "DownloadFile") {
						handler.onFileFinished((File) removedTask.getData());
					}
					processingTask = false;
					scheduleTimer();
				}
				
				@Override
				public void onError(String errorMessage, int errno) {
					processingTask = false;
					if (mustReportFileError(errno)) {
						Extension.warn("dlc queue - task failed - reporting file error. Code: %d, Msg: %s", errno, errorMessage);
						resetFilesRetriesCounter();
						SharedDelayHandler.resetDelay(SharedDelayHandler.FILES);
						// A reported error drops the task, so the queue moves on to the next one.
						ITask removedTask = tasks.remove(tasks.indexOf(task));
						if (handler != null && removedTask.getType() == "DownloadFile") {
							handler.onFileError((File)removedTask.getData(), errorMessage, errno);
						}						
					} else {
						// With allowedFilesRetries 3, three failures take the count from 0 to 3.
						// The fourth finds 3 >= 3, notifies the handler and returns without arming
						// the timer, which leaves the task at the head. A checksum error at that
						// point is instead reported by mustReportFileError and the task is
						// dropped.
						if (filesRetries >= allowedFilesRetries) {
							SharedDelayHandler.resetDelay(SharedDelayHandler.FILES);
							Extension.warn("dlc queue - task failed - download file retries reached");
							if (handler != null) {
								handler.onAllowedFilesRetriesReached();
							}
							return;
						}	
						
						Extension.debug("dlc queue - task failed - retrying");
						// The task stays at the head, so the armed timer retries it.
						filesRetries++;
					}
					
					scheduleTimer();				
				}
			});
		} else {
			// An empty list means the queue is done, so the timer is stopped and the owner told.
			this.timer.cancel();
			if (this.handler != null) {
				this.handler.onDLCFinished();
			}
		}		
	}
	
	private boolean mustReportFileError(int errno) {
		// Missing files and a full disk are reported at once; a wrong checksum only after the
		// retries are used up.
		return (errno == DLC.FILE_NOT_FOUND ||
				(errno == DLC.CHECKSUM_ERROR && allowedFilesRetriesReached()) ||
				errno == DLC.NO_SPACE_ERROR);
	}
	
	/**
	 * Checked only at the start of processTask; a task already running finishes.
	 */
	public void setPause(boolean pause) {
		this.isPaused = pause;
	}
	
	/**
	 * Replaces the whole map, which is applied on the next processTask pass or, before init, by
	 * loadTasks.
	 */
	public void setFilesPriority(Map<String, FileDownloadPriority> filesDownloadPriority) {
		this.filesDownloadPriority = filesDownloadPriority;
		this.evaluatePriorities = true;
	}

}
