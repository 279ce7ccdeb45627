package backup

/** The name BackupManagementScreenPlatform gives the local backups' view model. */
typealias BackupViewModel = app.backup.ui.BackupViewModel
