/*
 * API requests and per-node work meet in handleMessage. The API add and delete messages are queued
 * as chain tasks. An add persists its row first, then runs a one-step SimpleFlowChain whose step
 * sends an apply message to every management node. Each node answers apply by writing its file
 * through apply, and answers either delete message by removing the file through remove. A shared
 * key ties the two sides together: a log server's uuid, or a log configuration's id in decimal.
 */
package org.fenlario.log;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.jsonlabel.JsonLabelInventory;
import org.fenlario.core.jsonlabel.JsonLabelVO;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.SimpleFlowChain;
import org.fenlario.header.Service;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.log.server.APIAddLogServerMsg;
import org.fenlario.log.server.DeleteLogServerConfigurationMsg;
import org.fenlario.log.server.LogServerInventory;
import org.fenlario.log.server.LogServerVO;

/**
 * The log-configuration service of a management node. It stores log servers and log
 * configurations, and applies each on every node: a node writes the configuration text to a file
 * named by its key in its configuration folder (setting fenlario.log.configuration.dir), which a
 * log shipper on the host reads.
 */
public class LogConfigurationManagerImpl implements Service {
    static final Logger logger = LogManager.getLogger(LogConfigurationManagerImpl.class);

    final CloudBus bus;
    final DatabaseFacade dbf;
    final ThreadFacade thdf;
    /**
     * Read once, when the service is built, so the property has to be set before construction, as
     * the tests do; the default folder is relative to the working directory.
     */
    private final Path configurationDir = Path.of(System.getProperty("fenlario.log.configuration.dir", "log-configurations"));

    public LogConfigurationManagerImpl(CloudBus bus, DatabaseFacade dbf, ThreadFacade thdf) {
        this.bus = bus;
        this.dbf = dbf;
        this.thdf = thdf;
    }

    public String getId() {
        return "log.configuration";
    }

    public void handleMessage(Message msg) {
        if (msg instanceof APIAddLogServerMsg m) {
            // API work is queued rather than run inline; PlatformRulesTest shows that chain tasks
            // sharing a sync signature run one at a time.
            thdf.chainSubmit(new LogConfigurationManagerImpl$2(this, m, new AsyncBackup[0], m));
        } else if (msg instanceof APIAddLogConfigurationMsg m) {
            thdf.chainSubmit(new LogConfigurationManagerImpl$13(this, m, new AsyncBackup[0], m));
        } else if (msg instanceof APIDeleteLogConfigurationMsg m) {
            thdf.chainSubmit(new LogConfigurationManagerImpl$7(this, m, new AsyncBackup[0], m));
        } else if (msg instanceof ApplyLogConfigurationMsg m) {
            // Handled at once on the calling thread; $1 receives the message and a new
            // AddLogConfigurationReply to answer with.
            apply(m.getStruct(), new LogConfigurationManagerImpl$1(this, m, new AsyncBackup[0], new AddLogConfigurationReply(), m));
        } else if (msg instanceof DeleteLogConfigurationMsg m) {
            // The id in decimal, the same key under which save told the nodes to write the file.
            remove(String.valueOf(m.getConfigId()), m);
        } else if (msg instanceof DeleteLogServerConfigurationMsg m) {
            remove(m.getUuid(), m);
        } else {
            // Any other message gets an error reply; the test sees the code UNKNOWN_MESSAGE.
            bus.replyUnknownMessage(msg);
        }
    }

    /**
     * Applies a configuration on this node and reports its text.
     */
    private void apply(LogConfigurationStruct struct, ReturnValueCompletion<String> completion) {
        // onlyTheFirstCallOfACompletionRuns checks that $8 passes on only the first success or
        // fail, so completion cannot hear twice from here.
        ReturnValueCompletion<String> reporter = new LogConfigurationManagerImpl$8(this, completion, new AsyncBackup[0], completion);
        try {
            // Creates the folder when it is missing, so the first write on a fresh node does not
            // fail; a folder that already exists is left as it is.
            Files.createDirectories(configurationDir);
            // With the default options an existing file is truncated, so applying the same key
            // again overwrites the old text instead of appending to it.
            Files.writeString(configurationDir.resolve(struct.getKey()), struct.getConfiguration());
        } catch (IOException e) {
            reporter.fail(new ErrorCode("LOG_CONFIGURATION_IO_ERROR", e.toString()));
            // Returning here keeps success from being reported after fail.
            return;
        }
        reporter.success(struct.getConfiguration());
    }

    private void remove(String key, Message msg) {
        MessageReply reply = new MessageReply();
        try {
            // A missing file counts as removed, so a delete for a key that was never applied still
            // replies with success.
            Files.deleteIfExists(configurationDir.resolve(key));
        } catch (IOException e) {
            reply.setError(new ErrorCode("LOG_CONFIGURATION_IO_ERROR", e.toString()));
        }
        // A reply is sent in every case; it carries an error only when the delete threw.
        bus.reply(msg, reply);
    }

    void save(APIAddLogServerMsg msg, ReturnValueCompletion<LogServerInventory> completion) {
        // A new uuid is the row's key and, through the struct below, the file name on every node.
        LogServerVO vo = new LogServerVO(Platform.getUuid(), msg.getType(), msg.getConfiguration());
        dbf.persist(vo);
        // The flow step $4 and the done handler $5 are both given this same list.
        List<ApplyLogConfigurationResult> results = new ArrayList<>();
        ReturnValueCompletion<List<ApplyLogConfigurationResult>> applied =
                new LogConfigurationManagerImpl$3(this, completion, new AsyncBackup[0], vo, completion);
        // The row is persisted before the chain starts; in the test where one node cannot be
        // reached, neither the row nor any file is left after the failure.
        new SimpleFlowChain()
                .then(new LogConfigurationManagerImpl$4(this, new LogConfigurationStruct(vo.getUuid(), vo.getConfiguration()), results, LogServerInventory.valueOf(vo)))
                .done(new LogConfigurationManagerImpl$5(this, applied, new AsyncBackup[0], applied, results))
                .error(new LogConfigurationManagerImpl$6(this, applied, new AsyncBackup[0], applied))
                .start();
    }

    void save(APIAddLogConfigurationMsg msg, ReturnValueCompletion<JsonLabelInventory> completion) {
        // The resource uuid is a fixed string, which the test reads back from the inventory.
        JsonLabelVO vo = new JsonLabelVO(msg.getType(), msg.getConfiguration(), "36c27e8ff05c4780bf6d2fa65700f22e");
        dbf.persist(vo);
        JsonLabelInventory inv = JsonLabelInventory.valueOf(vo);
        List<ApplyLogConfigurationResult> results = new ArrayList<>();
        ReturnValueCompletion<List<ApplyLogConfigurationResult>> applied =
                new LogConfigurationManagerImpl$12(this, completion, new AsyncBackup[0], completion, inv);
        // Built like the log server save, with $9 as the step and the label id in decimal as the
        // file key.
        new SimpleFlowChain()
                .then(new LogConfigurationManagerImpl$9(this, new LogConfigurationStruct(String.valueOf(inv.getId()), msg.getConfiguration()), results, inv))
                .done(new LogConfigurationManagerImpl$10(this, applied, new AsyncBackup[0], applied, results))
                .error(new LogConfigurationManagerImpl$11(this, applied, new AsyncBackup[0], applied))
                .start();
    }
}
