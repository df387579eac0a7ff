/*
 * Keeps a fixed bank of multiple-choice questions and hands them out in random order without
 * repeats until each has been asked once. The ids of asked questions are kept as a JSON list in
 * the settings store under one key, so the rotation carries across calls and across every
 * instance. nextQuestion reads that history, chooses among questions not yet in it, and writes the
 * extended history back, all while holding one static lock so concurrent callers cannot overwrite
 * each other's picks. When the history covers the whole bank, a new round starts with any question
 * except the last one asked, and the history is reset to just that pick.
 */
package app.verification.questions;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.data.coppa.MultiChoiceQuestion;
import com.garmin.android.apps.vivokid.data.coppa.StringId;

import app.managers.VivokidSettingManager;
import app.util.CommonUtils;

import com.squareup.moshi.Types;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Class to hold all possible questions/answers that can be asked of the user.
 * Also handles question selection and record keeping.
 */
public final class QuestionSelector {

  /**
   * Shared instance through which callers reach nextQuestion. The lock, key and bank are static
   * and the history lives in settings, so every instance shares one rotation.
   */
  public static final QuestionSelector INSTANCE = new QuestionSelector();

  /**
   * Serializes the read-modify-write of the stored history in nextQuestion. Without it, two
   * concurrent callers could read the same history and pick independently, and the later write
   * would drop the earlier pick.
   */
  public static final ReentrantLock questionLock = new ReentrantLock();

  /**
   * Settings key holding the JSON list of asked question StringIds. The reader and the writer
   * below must use the same key for the history to persist between calls.
   */
  private static final String PERMAGATED_QUESTIONS_KEY = "ParentalVerificationManager_usedQuestions";

  /**
   * Bank of 20 questions, each with four answer choices and the resource id of the correct answer,
   * which in every entry is one of those four choices. Only each question's StringId is recorded
   * in history, and history entries are matched against these values by equality.
   */
  public static final List<MultiChoiceQuestion> questions = CollectionsKt.listOf(new MultiChoiceQuestion[]{
      new MultiChoiceQuestion(new StringId(R.string.largest_organ_question, "largest_organ_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.brain, "brain"),
              new StringId(R.string.skin, "skin"),
              new StringId(R.string.heart, "heart"),
              new StringId(R.string.large_intestine, "large_intestine")}),
          R.string.skin),
      new MultiChoiceQuestion(new StringId(R.string.vitamin_c_question, "vitamin_c_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.bell_peppers, "bell_peppers"),
              new StringId(R.string.turkey, "turkey"),
              new StringId(R.string.lettuce, "lettuce"),
              new StringId(R.string.green_beans, "green_beans")}),
          R.string.bell_peppers),
      new MultiChoiceQuestion(new StringId(R.string.muscle_to_bone_connector_question,
          "muscle_to_bone_connector_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.blood_vessels, "blood_vessels"),
              new StringId(R.string.tendons, "tendons"),
              new StringId(R.string.fat_cells, "fat_cells"),
              new StringId(R.string.filaments, "filaments")}),
          R.string.tendons),
      new MultiChoiceQuestion(new StringId(R.string.bones_connection_point_question,
          "bones_connection_point_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.skeleton, "skeleton"),
              new StringId(R.string.phalanx, "phalanx"),
              new StringId(R.string.muscle, "muscle"),
              new StringId(R.string.joint, "joint")}),
          R.string.joint),
      new MultiChoiceQuestion(new StringId(R.string.brain_health_question, "brain_health_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.allergist, "allergist"),
              new StringId(R.string.proctologist, "proctologist"),
              new StringId(R.string.neurologist, "neurologist"),
              new StringId(R.string.cardiologist, "cardiologist")}),
          R.string.neurologist),
      new MultiChoiceQuestion(new StringId(R.string.aerobic_workout_question, "aerobic_workout_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.jumping, "jumping"),
              new StringId(R.string.lifting_weights, "lifting_weights"),
              new StringId(R.string.sleeping, "sleeping"),
              new StringId(R.string.running, "running")}),
          R.string.running),
      new MultiChoiceQuestion(new StringId(R.string.iron_food_source_question, "iron_food_source_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.chicken, "chicken"),
              new StringId(R.string.kale, "kale"),
              new StringId(R.string.beef, "beef"),
              new StringId(R.string.beans, "beans")}),
          R.string.beef),
      new MultiChoiceQuestion(new StringId(R.string.digestive_organ_questions, "digestive_organ_questions"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.stomach_organ, "stomach_organ"),
              new StringId(R.string.brain, "brain"),
              new StringId(R.string.heart, "heart"),
              new StringId(R.string.lungs, "lungs")}),
          R.string.stomach_organ),
      new MultiChoiceQuestion(new StringId(R.string.body_mass_index_question, "body_mass_index_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.less_than_eighteen, "less_than_eighteen"),
              new StringId(R.string.eighteen_to_twenty_four, "eighteen_to_twenty_four"),
              new StringId(R.string.twenty_five_to_twenty_nine, "twenty_five_to_twenty_nine"),
              new StringId(R.string.more_than_thirty, "more_than_thirty")}),
          R.string.eighteen_to_twenty_four),
      new MultiChoiceQuestion(new StringId(R.string.carb_source_question, "carb_source_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.chicken, "chicken"),
              new StringId(R.string.pasta, "pasta"),
              new StringId(R.string.beef, "beef"),
              new StringId(R.string.celery, "celery")}),
          R.string.pasta),
      new MultiChoiceQuestion(new StringId(R.string.resting_heart_rate_question, "resting_heart_rate_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.stay_the_same, "stay_the_same"),
              new StringId(R.string.increase, "increase"),
              new StringId(R.string.decrease, "decrease"),
              new StringId(R.string.undetectable, "undetectable")}),
          R.string.decrease),
      new MultiChoiceQuestion(new StringId(R.string.regular_walking, "regular_walking"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.increased_heart_rate, "increased_heart_rate"),
              new StringId(R.string.decreased_heart_disease, "decreased_heart_disease"),
              new StringId(R.string.increased_blood_pressure, "increased_blood_pressure"),
              new StringId(R.string.decreased_life_expectancy, "decreased_life_expectancy")}),
          R.string.decreased_heart_disease),
      new MultiChoiceQuestion(new StringId(R.string.back_muscle_question, "back_muscle_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.trapezius, "trapezius"),
              new StringId(R.string.abdominals, "abdominals"),
              new StringId(R.string.biceps, "biceps"),
              new StringId(R.string.hamstrings, "hamstrings")}),
          R.string.trapezius),
      new MultiChoiceQuestion(new StringId(R.string.oblique_muscle_question, "oblique_muscle_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.stomach, "stomach"),
              new StringId(R.string.arms, "arms"),
              new StringId(R.string.inner_thigh, "inner_thigh"),
              new StringId(R.string.outer_thigh, "outer_thigh")}),
          R.string.stomach),
      new MultiChoiceQuestion(new StringId(R.string.heart_doctor_question, "heart_doctor_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.allergist, "allergist"),
              new StringId(R.string.proctologist, "proctologist"),
              new StringId(R.string.neurologist, "neurologist"),
              new StringId(R.string.cardiologist, "cardiologist")}),
          R.string.cardiologist),
      new MultiChoiceQuestion(new StringId(R.string.child_specialist_questions, "children_specialist_questions"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.genetic_counselor, "genetic_counselor"),
              new StringId(R.string.pharmacist, "pharmacist"),
              new StringId(R.string.pediatrician, "pediatrician"),
              new StringId(R.string.dietitian, "dietitian")}),
          R.string.pediatrician),
      new MultiChoiceQuestion(new StringId(R.string.leg_bone_question, "leg_bone_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.humerus, "humerus"),
              new StringId(R.string.femur, "femur"),
              new StringId(R.string.radius_arm, "radius_arm"),
              new StringId(R.string.skull, "skull")}),
          R.string.femur),
      new MultiChoiceQuestion(new StringId(R.string.triathlon_question, "triathalon_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.swim_bike_run, "swim_bike_run"),
              new StringId(R.string.basketball_football_baseball, "basketball_football_baseball"),
              new StringId(R.string.rowing_swimming_cycling, "rowing_swimming_cycling"),
              new StringId(R.string.ski_skate_sled, "ski_skate_sled")}),
          R.string.swim_bike_run),
      new MultiChoiceQuestion(new StringId(R.string.protein_question, "protein_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.bread, "bread"),
              new StringId(R.string.broccoli, "broccoli"),
              new StringId(R.string.chicken, "chicken"),
              new StringId(R.string.bananas, "bananas")}),
          R.string.chicken),
      new MultiChoiceQuestion(new StringId(R.string.sleep_per_night_question, "sleep_per_night_question"),
          CollectionsKt.listOf(new StringId[]{
              new StringId(R.string.four_to_five, "four_to_five"),
              new StringId(R.string.seven_to_nine, "seven_to_nine"),
              new StringId(R.string.ten_to_twelve, "ten_to_twelve"),
              new StringId(R.string.twelve_to_fourteen, "twelve_to_fourteen")}),
          R.string.seven_to_nine)
  });

  /**
   * Fetches the next question to ask the user.
   * Picks a random question not currently in the used questions list. If every question has been used, picks a
   * random one that is not the previously asked question and starts the used questions list over.
   * Updates the used questions list and returns the selected question.
   *
   * @return the next question to ask
   */
  public final MultiChoiceQuestion nextQuestion() {
    // Taken before the history is read and released in the finally block, so an exception from the
    // settings store or the JSON adapter cannot leave the lock held.
    questionLock.lock();
    try {
      // Read inside the lock so the history cannot change between this read and the write below.
      List<StringId> previouslyUsed = getUsedQuestions();
      MultiChoiceQuestion nextQuestion;
      List<StringId> newUsedList;

      // Candidates are questions whose StringId is absent from the history. Example: with 20
      // questions and history [a, b, c], 17 candidates remain.
      List<MultiChoiceQuestion> unusedQuestions = new ArrayList<>();
      for (MultiChoiceQuestion question : questions) {
        if (!previouslyUsed.contains(question.getQuestion())) {
          unusedQuestions.add(question);
        }
      }
      // Empty once the history holds every question's id, which ends a round.
      if (unusedQuestions.isEmpty()) {
        List<MultiChoiceQuestion> sequence = new ArrayList<>();
        for (MultiChoiceQuestion question : questions) {
          // Drops the most recently asked question so a new round does not open with the question
          // just shown. With 20 questions this leaves 19 candidates.
          if (!Intrinsics.areEqual(question.getQuestion(), CollectionsKt.lastOrNull(previouslyUsed))) {
            sequence.add(question);
          }
        }
        // random throws on an empty list, so this branch relies on the bank holding at least two
        // distinct questions so one survives the exclusion.
        nextQuestion = CollectionsKt.random(sequence, Random.Default);
        // The history restarts with only the new pick. Example: a full history ending in
        // sleep_per_night_question, with protein_question picked, is stored as [protein_question].
        newUsedList = CollectionsKt.listOf(nextQuestion.getQuestion());
      } else {
        // Within a round every unused question is equally likely. The pick can never equal the
        // last question asked, because that one is already in the history.
        nextQuestion = CollectionsKt.random(unusedQuestions, Random.Default);
        // plus returns a new list instead of adding in place, because the history may be the
        // immutable empty list. Example: history [a, b] plus c gives [a, b, c], and c is no longer
        // a candidate next time.
        newUsedList = CollectionsKt.plus(previouslyUsed, nextQuestion.getQuestion());
      }

      // Written before returning and while still locked, so the next call sees this pick as used.
      setUsedQuestions(newUsedList);
      return nextQuestion;
    } finally {
      questionLock.unlock();
    }
  }

  /**
   * Fetches a list of StringIds for previously used questions.
   *
   * @return list of StringIds for previously used questions
   */
  private List<StringId> getUsedQuestions() {
    // No stored value means no question has been asked yet, so every question is a candidate.
    String questionsString = VivokidSettingManager.getStringOrNull(PERMAGATED_QUESTIONS_KEY);
    if (questionsString == null) {
      return CollectionsKt.emptyList();
    }
    try {
      // This List of StringId type makes the adapter deserialize each element as a StringId. It
      // must match the type used in setUsedQuestions, or the stored JSON will not read back.
      ParameterizedType type = Types.newParameterizedType(List.class, new Type[]{StringId.class});
      List<StringId> usedQuestions =
          (List<StringId>) CommonUtils.getMoshi(new Object[0]).adapter(type).fromJson(questionsString);
      // A null parse result is treated as an empty history instead of being returned to
      // nextQuestion.
      return usedQuestions == null ? CollectionsKt.emptyList() : usedQuestions;
    } catch (Exception e) {
      return CollectionsKt.emptyList();
    }
  }

  /**
   * Sets the list of previously used questions.
   *
   * @param questions the list of questions to set as previously used
   */
  private void setUsedQuestions(List<StringId> questions) {
    // Uses the same List of StringId type as the reader, so the stored JSON round-trips through
    // getUsedQuestions.
    ParameterizedType type = Types.newParameterizedType(List.class, new Type[]{StringId.class});
    // Overwrites the whole previous history under the shared key rather than appending. Callers
    // should hold questionLock, as nextQuestion does, so concurrent writes do not lose picks.
    VivokidSettingManager.putString(
        PERMAGATED_QUESTIONS_KEY,
        CommonUtils.getMoshi(new Object[0]).adapter(type).toJson(questions)
    );
  }
}
