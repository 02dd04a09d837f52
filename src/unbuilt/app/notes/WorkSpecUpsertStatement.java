/*
 * Supplies the SQL of one reusable statement per kind and binds a WorkSpec row into the full-row
 * update. createQuery maps each kind to a fixed string: kinds 0 to 4 touch
 * notification_notes_table, 5 to 8 touch SystemIdInfo and WorkProgress, 9 to 24 touch workspec,
 * and any other kind deletes from worktag. The constructor passes the database to SharedStatement.
 * bind fills 31 parameters in the column order of the kind-17 UPDATE OR ABORT, converting enums,
 * booleans and byte data to stored values.
 */
package app.notes;

import storage.Database;
import storage.SharedStatement;
import sql.SqlStatement;

import work.BackoffPolicy;
import work.Constraints;
import work.Converters;
import work.OutOfQuotaPolicy;

import checks.Intrinsics;

import common.WorkSpec;

import kotlin.NoWhenBranchMatchedException;

import android.support.v4.media.session.AdvancedHeaderRenderer;

public final class WorkSpecUpsertStatement extends SharedStatement {
    /**
     * Set at construction and read by createQuery; values outside 0 to 24 fall through to the
     * worktag delete.
     */
    public final int kind;

    public WorkSpecUpsertStatement(Database database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 differ only in the note_status they write, 1 or 2, for the single
                // key bound at index 1.
                return "UPDATE notification_notes_table SET note_status = 1 WHERE `key` =?";
            case 1:
                return "UPDATE notification_notes_table SET note_status = 2 WHERE `key` =?";
            case 2:
                // Takes the new notification_id at index 1 and the key at index 2.
                return "UPDATE notification_notes_table SET `notification_id` = ? WHERE `key` =?";
            case 3:
                return "UPDATE notification_notes_table SET is_deleted = 1 WHERE `key` =?";
            case 4:
                // Has no WHERE clause and no parameters, so it empties the whole table; kind 8
                // does the same for WorkProgress.
                return "DELETE FROM notification_notes_table";
            case 5:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 6:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 7:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 8:
                return "DELETE FROM WorkProgress";
            case 9:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 10:
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 11:
                // 9223372036854775807 is Long.MAX_VALUE. The reset applies only when the stored
                // override generation equals the bound one.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 12:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 13:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 14:
                // Deletes a row in state 2, 3 or 5 only when no dependency row names it as the
                // prerequisite of a spec whose state lies outside that set.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 15:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            case 16:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
            case 17:
                // Thirty SET parameters plus the id in WHERE make the 31 placeholders that bind
                // fills. OR ABORT makes a constraint failure abort the statement.
                return "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`next_schedule_time_override` = ?,`next_schedule_time_override_generation` = ?,`stop_reason` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?";
            case 18:
                return "DELETE FROM workspec WHERE id=?";
            case 19:
                return "UPDATE workspec SET state=? WHERE id=?";
            case 20:
                // Both assignments read the old state: stop_reason becomes 1 if the state was 1
                // and -256 otherwise, and state becomes 5 in the same row.
                return "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";
            case 21:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
            case 22:
                return "UPDATE workspec SET output=? WHERE id=?";
            case 23:
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
            case 24:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }

    // Binds the WorkSpec columns in SET order; index 31 is the id of the WHERE clause.
    public void bind(SqlStatement sqlStatement, Object obj) {
        WorkSpec workSpec = (WorkSpec) obj;
        // outOfQuotaPolicyCode starts at 1, so DROP_WORK_REQUEST, which leaves it untouched, binds 1.
        // RUN_AS_NON_EXPEDITED_WORK_REQUEST binds 0.
        int outOfQuotaPolicyCode = 1;
        String id = workSpec.id;
        if (id == null) {
            // A null id binds NULL here and again at index 31, so the WHERE clause then matches no
            // row, because NULL never compares equal.
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, id);
        }
        sqlStatement.bindLong(2, AdvancedHeaderRenderer.stateToInt(workSpec.state));
        String workerClassName = workSpec.workerClassName;
        if (workerClassName == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, workerClassName);
        }
        String inputMergerClassName = workSpec.inputMergerClassName;
        if (inputMergerClassName == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, inputMergerClassName);
        }
        // A null result from Converters.toBytes binds SQL NULL; bindBlob takes the bytes first and
        // the index second.
        byte[] inputBytes = Converters.toBytes(workSpec.input);
        if (inputBytes == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindBlob(inputBytes, 5);
        }
        byte[] outputBytes = Converters.toBytes(workSpec.output);
        if (outputBytes == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindBlob(outputBytes, 6);
        }
        sqlStatement.bindLong(7, workSpec.initialDelay);
        sqlStatement.bindLong(8, workSpec.intervalDuration);
        sqlStatement.bindLong(9, workSpec.flexDuration);
        sqlStatement.bindLong(10, workSpec.runAttemptCount);
        BackoffPolicy backoffPolicy = workSpec.backoffPolicy;
        // Throws on a null policy before the switch, so the default branch is reached only by an
        // enum constant other than the two mapped.
        Intrinsics.checkNotNullParameter(backoffPolicy, "backoffPolicy");
        int backoffPolicyCode;
        switch (backoffPolicy) {
            case EXPONENTIAL:
                // EXPONENTIAL binds 0 and LINEAR binds 1 at index 11.
                backoffPolicyCode = 0;
                break;
            case LINEAR:
                backoffPolicyCode = 1;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        sqlStatement.bindLong(11, backoffPolicyCode);
        sqlStatement.bindLong(12, workSpec.backoffDelayDuration);
        sqlStatement.bindLong(13, workSpec.lastEnqueueTime);
        sqlStatement.bindLong(14, workSpec.minimumRetentionDuration);
        sqlStatement.bindLong(15, workSpec.scheduleRequestedAt);
        sqlStatement.bindLong(16, workSpec.runInForeground ? 1 : 0);
        OutOfQuotaPolicy policy = workSpec.outOfQuotaPolicy;
        Intrinsics.checkNotNullParameter(policy, "policy");
        switch (policy) {
            case RUN_AS_NON_EXPEDITED_WORK_REQUEST:
                outOfQuotaPolicyCode = 0;
                break;
            case DROP_WORK_REQUEST:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        sqlStatement.bindLong(17, outOfQuotaPolicyCode);
        sqlStatement.bindLong(18, workSpec.periodCount);
        sqlStatement.bindLong(19, workSpec.generation);
        sqlStatement.bindLong(20, workSpec.nextScheduleTimeOverride);
        sqlStatement.bindLong(21, workSpec.nextScheduleTimeOverrideGeneration);
        sqlStatement.bindLong(22, workSpec.stopReason);
        Constraints constraints = workSpec.constraints;
        // When constraints are present, the four boolean requirements are bound as 1 or 0. When
        // they are absent, all eight constraint columns, 23 to 30, are bound NULL.
        if (constraints != null) {
            sqlStatement.bindLong(23, AdvancedHeaderRenderer.networkTypeToInt(constraints.networkType));
            sqlStatement.bindLong(24, constraints.requiresCharging ? 1 : 0);
            sqlStatement.bindLong(25, constraints.requiresDeviceIdle ? 1 : 0);
            sqlStatement.bindLong(26, constraints.requiresBatteryNotLow ? 1 : 0);
            sqlStatement.bindLong(27, constraints.requiresStorageNotLow ? 1 : 0);
            sqlStatement.bindLong(28, constraints.triggerContentUpdateDelay);
            sqlStatement.bindLong(29, constraints.triggerMaxContentDelay);
            sqlStatement.bindBlob(AdvancedHeaderRenderer.uriTriggersToBytes(constraints.contentUriTriggers), 30);
        } else {
            sqlStatement.bindNull(23);
            sqlStatement.bindNull(24);
            sqlStatement.bindNull(25);
            sqlStatement.bindNull(26);
            sqlStatement.bindNull(27);
            sqlStatement.bindNull(28);
            sqlStatement.bindNull(29);
            sqlStatement.bindNull(30);
        }
        // The id read at the start is bound again for the WHERE clause, so the update targets the
        // row with the same id it writes.
        if (id == null) {
            sqlStatement.bindNull(31);
        } else {
            sqlStatement.bindString(31, id);
        }
    }
}
